// Stand-in for Vungle's native ad (com.vungle.ads.NativeAd); the SDK is not served here, so it never holds an ad.
package com.vungle.ads;

public final class NativeAd {
    private NativeAd() {
    }

    public static void e(NativeAd ad, android.view.View view) {
    }
}
