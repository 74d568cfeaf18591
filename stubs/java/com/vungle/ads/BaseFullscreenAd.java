// Stand-in for Vungle's full-screen ad (com.vungle.ads.BaseFullscreenAd); the SDK is not served here, so it never holds an ad.
package com.vungle.ads;

public abstract class BaseFullscreenAd {
}
