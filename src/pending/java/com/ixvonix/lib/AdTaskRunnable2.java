/*
 * Runnable that forwards to one of two static methods on the held rg object, chosen by mode: 0
 * calls u, and any other value calls j.
 */
package com.ixvonix.lib;

public final class AdTaskRunnable2 implements Runnable {
    public final int mode;

    public AdTaskRunnable2(com.applovin.impl.rg adController2, int i) {
        this.mode = i;
        this.target = adController2;
    }

    @Override
    public final void run() {
        int i = this.mode;
        if (i == 0) {
            com.applovin.impl.rg.u(this.target);
        } else {
            com.applovin.impl.rg.j(this.target);
        }
    }

    public final com.applovin.impl.rg target;
}
