package com.ixvonix.lib;

/**
 * A thread whose run() just calls the given action once.
 */
public final class RunnableThread extends Thread {
    public final ComposeNodeFactory<Unit> action;

    public RunnableThread(final ComposeNodeFactory<Unit> action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
