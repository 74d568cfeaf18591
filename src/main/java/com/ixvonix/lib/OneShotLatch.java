/*
 * One-time gate: await blocks on the object's monitor until signal is called, signal wakes all
 * waiters and returns true only the first time, and later awaits return at once.
 */
package com.ixvonix.lib;

public final class OneShotLatch {
    public boolean signaled;

    public OneShotLatch() {
    }

    public final synchronized void await() throws InterruptedException {
        while (!this.signaled) {
            wait();
        }
    }

    public final synchronized boolean signal() {
        if (this.signaled) {
            return false;
        }
        this.signaled = true;
        notifyAll();
        return true;
    }

    public OneShotLatch(int i) {
    }
}
