/*
 * Thread that runs the given action once start() is called; calling run() directly runs it on the
 * caller's thread.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunnableThread extends Thread {
    public final Function0<Unit> action;

    public RunnableThread(final Function0<Unit> action) {
        super();
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
