package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.ad.AdManager as AppAdManager

/**
 * Native (AdMob) ads by unit id. The ad SDK stand-in never fills, so every load ends in a
 * failure reported to the caller's listener, nothing is ever ready, and the callers' fallbacks
 * run.
 */
class NativeAdManager {

    /** Starts loading a native ad for [adId]; nothing arrives. */
    fun loadAd(context: Context, adId: String?, showWhenReady: Boolean) {
        // This only logs. No listener is told and nothing is stored, so isReady stays false and
        // showNativeAd shows nothing.
        AppLog.log(TAG, "load $adId: no fill")
    }

    /**
     * Loads a native ad for [adId] and tells [listener] how it went: always "no fill" here.
     */
    fun loadAd(
        context: Context,
        adId: String?,
        listener: AppAdManager.LoadListener?,
        reload: Boolean,
        retry: Int,
        withMedia: Boolean,
        keepCached: Boolean
    ) {
        // The failure is reported synchronously, before loadAd returns, so callers must cope with
        // the callback arriving during the call. A null listener is told nothing.
        listener?.onLoadFailed("no fill")
    }

    /** Loads ahead of use; nothing arrives. */
    fun preload(context: Context, adId: String?, showWhenReady: Boolean) = loadAd(context, adId, showWhenReady)

    /** Asks for an ad for [adId]; nothing arrives. */
    fun requestAd(context: Context, adId: String?, showWhenReady: Boolean) = loadAd(context, adId, showWhenReady)

    /** Shows the ad loaded for [adId]; there is none, so nothing is shown. */
    fun showNativeAd(context: Context, adId: String?, closeAfter: Boolean): Boolean = false

    /** Whether an ad for [adId] is loaded and ready. */
    fun isReady(adId: String?): Boolean = false

    /** Loaded interstitials by unit id; the stand-in never fills it. */
    @JvmField
    val interstitialAds = HashMap<String, Any>()

    /** Load state of each ad unit, by unit id (an AdState or a LoadState, as each loader records it). */
    @JvmField
    val loadStates = HashMap<String, Any>()

    /** Called when a load is asked for while ads are off: drops what was loaded. */
    fun onAdsDisabled() {
        // Only interstitialAds is cleared; loadStates keeps its entries.
        interstitialAds.clear()
    }

    /** [requestAd] for callers that already hold the manager's lock. */
    fun requestAdLocked(context: Context, adId: String?, showWhenReady: Boolean) = requestAd(context, adId, showWhenReady)

    /**
     * Base of the ad listeners the app hands around: every event is ignored unless overridden.
     */
    open class Listener : AdManager.AdEventListener() {
        // Every handler is empty. Several names are overloaded, so an override only takes effect
        // if it matches the exact signature the caller invokes.
        open fun onComplete() {}
        open fun onSuccess() {}
        open fun onSuccess(data: Any?) {}
        open fun onFailure(errorMsg: String?) {}
        open fun onError(message: String?) {}
        open fun onError(code: Int, message: String?) {}
        open fun onFailed(message: String?) {}
        open fun onFinished() {}
        open fun onClosed() {}
        open fun onAdDismissed() {}
        open fun onAdLoaded(adNetwork: Int, unit: String?) {}
        open fun onAdLoadFailed(message: String?) {}
        open fun onAdShowFailed(code: Int, message: String?) {}
        open fun onShowFailed(code: Int, message: String?) {}
        open fun onAdEvent(event: Int, message: String?) {}
        open fun onAdResult(code: Int, message: String?) {}
        open fun onAdRequestSucceeded(ad: Any?) {}
        open fun onAdRequestFailed(errorCode: String?) {}
        open fun onAdFinished(adUnit: Int, adSource: String?) {}
        open fun onLoaded(result: Any?) {}
        open fun onLoadFailed(message: String?) {}
        open fun onRewarded() {}
        open fun onRewarded(amount: Int, type: String?) {}
        open fun onReward(code: Int, message: String?) {}
        open fun onRewardEarned(reward: Any?) {}
        open fun onUnlockFailed(code: Int, message: String?) {}
        open fun onBucketResult(code: Int, message: String?) {}
        open fun showAdSuccess(ad: Any?) {}
        open fun showAdFailed(message: String?) {}
        open fun loadNextAd(reason: String?) {}
        open fun b() {}
        open fun c(message: String?) {}
        open fun e(value: Any?) {}
    }

    /** Told how showing an ad ended. */
    open class Callback : Listener()

    /** Told of an ad's events and reward. */
    open class AdCallback : Listener()

    /** Told of an ad's load, show and reward. */
    open class AdEventListener : Listener()

    /** Told when the ad flow is over. */
    open class CompletionCallback : Listener()

    /** Told of a rewarded ad's reward. */
    open class RewardCallback : Listener()

    /** Told of an ad request's outcome. */
    open class AdListener : Listener()

    /** Told of a full-screen ad's load, show, close and reward (the rewarded and interstitial units). */
    open class Callback2 : Listener()

    /** Load state of an ad. */
    enum class AdState { IDLE, LOADING, LOADED, FAILED }

    /** Load state of an ad unit. */
    enum class LoadState { IDLE, LOADING, LOADED, FAILED }

    /** The on-screen debug label of the ad being shown; nothing is shown in this build. */
    class DebugOverlayManager {
        fun dismiss() {}
    }

    /** The shared manager, for callers that reach it through a holder. */
    class Holder {
        companion object {
            /**
             * The same object as NativeAdManager.instance. So are LoaderHolder.loader and every
             * other path to the manager.
             */
            @JvmField
            val instance: NativeAdManager = NativeAdManager.instance
        }
    }

    /** The shared manager as the native ad loader. */
    class LoaderHolder {
        companion object {
            @JvmField
            val loader: NativeAdManager = NativeAdManager.instance
        }
    }

    companion object {
        private const val TAG = "NativeAdManager"

        @JvmField
        val instance = NativeAdManager()

        @JvmField
        val debugOverlayManager = DebugOverlayManager()

        /**
         * No code in this class synchronizes on LOCK or STATE_LOCK. Callers hold them themselves,
         * as requestAdLocked expects.
         */
        @JvmField
        val LOCK = Any()

        @JvmField
        val STATE_LOCK = Any()
    }
}
