// Stand-in for Unity Ads' banner container (com.unity3d.services.banners.view.ScarBannerContainer); the SDK is not served here, so this hook does nothing.
package com.unity3d.services.banners.view;

public final class ScarBannerContainer {
    private ScarBannerContainer() {
    }

    public static void a(ScarBannerContainer container) {
    }
}
