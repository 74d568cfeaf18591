/*
 * Wraps a banner ad and its error in a Runnable, so the error handling can be posted to run later;
 * mode picks which of two static calls receives the pair.
 */
package com.ixvonix.lib;

import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAd$adPlayCallback$1;
import com.vungle.ads.VungleError;

public final class BannerAdErrorRunnable implements Runnable {
    public final BannerAd ad;
    public final VungleError error;
    public final int mode;

    public BannerAdErrorRunnable(BannerAd ad2, VungleError error2, int mode2) {
        this.mode = mode2;
        this.ad = ad2;
        this.error = error2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 calls BannerAd.c; every other value calls b on BannerAd$adPlayCallback$1.
        switch (mode) {
            case 0:
                BannerAd.c(this.ad, this.error);
                return;
            default:
                BannerAd$adPlayCallback$1.b(this.ad, this.error);
                return;
        }
    }
}
