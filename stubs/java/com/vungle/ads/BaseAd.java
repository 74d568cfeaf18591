// Stand-in for Vungle's ad base (com.vungle.ads.BaseAd); no Vungle ad ever loads; the SDK is not served here, so this hook does nothing.
package com.vungle.ads;

public class BaseAd {
    public static void b(BaseAd ad) {
    }
}
