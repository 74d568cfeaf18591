/*
 * Runnable that hands its stored u9 object to a static u9 method chosen by mode: B when mode is
 * zero, J for any other value.
 */
package com.ixvonix.lib;

public final class AdTaskRunnable implements Runnable {
    public final int mode;
    public final com.applovin.impl.u9 task;

    public AdTaskRunnable(com.applovin.impl.u9 task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.applovin.impl.u9.B(this.task);
                return;
            default:
                com.applovin.impl.u9.J(this.task);
                return;
        }
    }
}
