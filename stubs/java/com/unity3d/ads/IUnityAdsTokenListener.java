// Stand-in for Unity Ads' token listener (com.unity3d.ads.IUnityAdsTokenListener); the SDK is not served here, so this hook does nothing.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
