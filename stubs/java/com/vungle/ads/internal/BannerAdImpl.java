// Stand-in for Vungle's banner implementation (com.vungle.ads.internal.BannerAdImpl); the SDK is not served here, so it never holds an ad.
package com.vungle.ads.internal;

public final class BannerAdImpl {
    private BannerAdImpl() {
    }
}
