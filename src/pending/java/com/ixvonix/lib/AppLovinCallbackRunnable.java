/*
 * Runnable that forwards to one of two calls on a stored t9 object, chosen by the mode fixed at
 * construction.
 */
package com.ixvonix.lib;

public final class AppLovinCallbackRunnable implements Runnable {
    public final com.applovin.impl.t9 target;
    public final int mode;


    public AppLovinCallbackRunnable(com.applovin.impl.t9 adPresenter, int i) {
        this.mode = i;
        this.target = adPresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Mode 0 calls the instance method N; every other mode value, negatives included,
            // calls the static C with the target.
            case 0:
                this.target.N();
                return;
            default:
                com.applovin.impl.t9.C(this.target);
                return;
        }
    }
}
