/*
 * Runnable that calls one of two static AppLovin ad-view methods on the held view, chosen by kind.
 */
package com.ixvonix.lib;

public final class AdViewRunnable2 implements Runnable {
    public final com.applovin.impl.adview.a adView;
    public final int kind;

    public AdViewRunnable2(com.applovin.impl.adview.a adView, int kind) {
        this.kind = kind;
        this.adView = adView;
    }

    @Override
    public final void run() {
        // Kind 0 calls s; any other kind calls r.
        switch (kind) {
            case 0:
                com.applovin.impl.adview.a.s(adView);
                return;
            default:
                com.applovin.impl.adview.a.r(adView);
                return;
        }
    }
}
