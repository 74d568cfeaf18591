// Stand-in for the play callback of Vungle's native ad (com.vungle.ads.NativeAd$adPlayCallback$1); the SDK is not served here, so this hook does nothing.
package com.vungle.ads;

public final class NativeAd$adPlayCallback$1 {
    private NativeAd$adPlayCallback$1() {
    }

    public static void f(NativeAd ad) {
    }
}
