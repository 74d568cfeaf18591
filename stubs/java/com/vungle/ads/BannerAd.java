// Stand-in for Vungle's banner ad (com.vungle.ads.BannerAd); the SDK is not served here, so this hook does nothing.
package com.vungle.ads;

public class BannerAd extends BaseAd {
}
