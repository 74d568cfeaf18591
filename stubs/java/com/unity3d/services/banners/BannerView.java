// Stand-in for Unity Ads' banner view (com.unity3d.services.banners.BannerView); the SDK is not served here, so this hook does nothing.
package com.unity3d.services.banners;

public final class BannerView {
    private BannerView() {
    }

    public static void a(BannerView view) {
    }
}
