// Stand-in for the play callback of Vungle's full-screen ad (com.vungle.ads.BaseFullscreenAd$play$2); the SDK is not served here, so this hook does nothing.
package com.vungle.ads;

public final class BaseFullscreenAd$play$2 {
    private BaseFullscreenAd$play$2() {
    }

    public static void b(BaseFullscreenAd ad) {
    }
}
