// Stand-in for Smaato's banner view model (com.smaato.sdk.banner.viewmodel.BannerViewModel); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.banner.viewmodel;

public final class BannerViewModel {
    private BannerViewModel() {
    }

    public static void o(BannerViewModel model) {
    }
}
