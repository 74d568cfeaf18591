// Stand-in for the play callback of Vungle's banner ad (com.vungle.ads.BannerAd$adPlayCallback$1); the SDK is not served here, so this hook does nothing.
package com.vungle.ads;

public final class BannerAd$adPlayCallback$1 {
    private BannerAd$adPlayCallback$1() {
    }

    public static void d(BannerAd ad) {
    }

    public static void e(BannerAd ad) {
    }
}
