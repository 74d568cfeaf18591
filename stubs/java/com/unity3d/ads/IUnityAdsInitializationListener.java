// Stand-in for Unity Ads' initialization listener (com.unity3d.ads.IUnityAdsInitializationListener); the SDK is not served here, so this hook does nothing.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
