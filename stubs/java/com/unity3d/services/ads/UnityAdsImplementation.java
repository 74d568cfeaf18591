// Stand-in for Unity Ads' implementation entry (com.unity3d.services.ads.UnityAdsImplementation); the SDK is not served here, so this hook does nothing.
package com.unity3d.services.ads;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    public static void a(com.unity3d.ads.IUnityAdsTokenListener listener) {
    }
}
