package com.ixvonix.lib

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.norsalix.art.ad.AdManager as AppAdManager

/**
 * A rewarded ad load. With an ad [callback] the ad is shown as soon as it has loaded and the
 * reward handed on; with a [loadListener] (preloading) the loaded ad is handed over instead. A
 * failed load is reported as a failure. [controller] and [adId] name where the ad came from.
 */
class RewardedLoadCallback private constructor(
    private val activity: Activity,
    private val callback: AdController.Callback?,
    private val loadListener: AppAdManager.LoadListener?,
    private val controller: Any?,
    private val adId: String
) : RewardedAdLoadCallback() {

    /**
     * Each constructor sets exactly one of callback and loadListener. The other is null.
     */
    constructor(activity: Activity, callback: AdController.Callback?, controller: Any?, adId: String) :
        this(activity, callback, null, controller, adId)

    constructor(activity: Activity, loadListener: AppAdManager.LoadListener?, controller: Any?, adId: String) :
        this(activity, null, loadListener, controller, adId)

    override fun onAdLoaded(ad: RewardedAd) {
        // A load listener wins: a preloaded ad is handed over and never shown here.
        if (loadListener != null) {
            loadListener.onLoaded(ad)
            return
        }
        callback?.onAdLoaded()
        // The ad is shown on the activity given at construction. The reward is passed on only when
        // the user earns it.
        ad.show(activity) { reward -> callback?.onUserEarnedReward(reward) }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AppLog.log("AdManager", "rewarded $adId failed: ${error.message}")
        callback?.onAdFailed(error.message)
        // Both are told. Whichever one was not given is null and skipped.
        loadListener?.onLoadFailed(error.message)
    }
}
