/*
 * Runnable that calls one of two static callbacks with a Vungle banner ad: mode 0 picks the first,
 * and any other mode picks the second.
 */
package com.ixvonix.lib;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;

public final class BannerPlayRunnable implements Runnable {
    public final int mode;
    public final BannerAd ad;

    public BannerPlayRunnable(BannerAd bannerAd, int i) {
        this.mode = i;
        this.ad = bannerAd;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BannerAd$adPlayCallback$1.a(this.ad);
                return;
            default:
                BannerAd$adPlayCallback$1.c(this.ad);
                return;
        }
    }
}
