/*
 * Runnable holding one adview.a object and a mode fixed at construction; running it passes the
 * object to static p when mode is 0, or to static l otherwise.
 */
package com.ixvonix.lib;

public final class AdViewRunnable5 implements Runnable {
    public final int mode;

    public AdViewRunnable5(com.applovin.impl.adview.a adView2, int i) {
        this.mode = i;
        this.adView = adView2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.adview.a.p(this.adView);
                return;
            // Every nonzero mode, including negative ones, lands here.
            default:
                com.applovin.impl.adview.a.l(this.adView);
                return;
        }
    }

    public final com.applovin.impl.adview.a adView;
}
