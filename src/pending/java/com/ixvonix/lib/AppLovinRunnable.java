/*
 * Runnable that invokes one of three static rg methods on a stored rg object, chosen by the mode
 * fixed at construction.
 */
package com.ixvonix.lib;

public final class AppLovinRunnable implements Runnable {
    public final com.applovin.impl.rg target;
    public final int mode;


    public AppLovinRunnable(com.applovin.impl.rg adController, int i) {
        this.mode = i;
        this.target = adController;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Mode 0 calls o and mode 1 calls n; any other value, negatives included, calls k.
            case 0:
                com.applovin.impl.rg.o(this.target);
                return;
            case 1:
                com.applovin.impl.rg.n(this.target);
                return;
            default:
                com.applovin.impl.rg.k(this.target);
                return;
        }
    }
}
