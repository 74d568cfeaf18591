// Stand-in for the play callback of Vungle's banner implementation (com.vungle.ads.internal.BannerAdImpl$adPlayCallback$1); the SDK is not served here, so this hook does nothing.
package com.vungle.ads.internal;

public final class BannerAdImpl$adPlayCallback$1 {
    private BannerAdImpl$adPlayCallback$1() {
    }

    public static void c(BannerAdImpl ad) {
    }
}
