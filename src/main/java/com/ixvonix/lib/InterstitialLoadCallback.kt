package com.ixvonix.lib

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.norsalix.art.ad.AdManager as AppAdManager

/**
 * Keeps a loaded interstitial in [manager] under [adId] and tells [callback]; a failed load is
 * passed on as a failure.
 */
class InterstitialLoadCallback(
    private val manager: NativeAdManager,
    private val callback: AppAdManager.LoadListener?,
    private val adId: String
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        // Stored before the listener hears, so a listener that shows the ad at once finds it under
        // adId. A later load with the same adId replaces it.
        manager.interstitialAds[adId] = ad
        callback?.onLoaded(ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AdLog.debug("interstitial $adId failed: ${error.message}")
        callback?.onLoadFailed(error.message)
    }
}
