/*
 * Resolves ad unit IDs by key, reports whether ads from a list of candidate wrappers are ready,
 * shows the first one that can be shown, and reads remote config to pick the mediation source for
 * an ad place. Each wrapper's type is turned into a number by BundleFactory.ordinal. The readiness
 * and show methods branch on that number, asking AdController for rewarded, interstitial, banner
 * and native ads and the PaintingApplication for app open ads. Two pieces of state are shared
 * across calls: adIdCache, filled lazily by getAdId, and pendingCallback, which setAdListener
 * fills and the next showAd without a callback takes and clears.
 */
package com.norsalix.art.ad

import com.ixvonix.lib.EventLogger
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ixvonix.lib.AdController
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.AdIdResolver
import com.ixvonix.lib.AnalyticsSender
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.RewardTask
import com.ixvonix.lib.RewardedLoadCallback
import com.norsalix.art.PaintingApplication
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * Resolves ad IDs, checks whether ads are ready, shows ads and picks the mediation source.
 */
object AdManager {
    /**
     * As a JvmField on an object this is a static field for Java callers; its value is the simple
     * class name, used as the log tag for every AppLog call here.
     */
    @JvmField
    val TAG: String = AdManager::class.java.simpleName

    // ---------------------------------------------------------------------------
    // Ad ID resolution
    // Cache: an ID missing from the cache is resolved once and stored; later calls use the cache.
    // ---------------------------------------------------------------------------
    val AD_ID_KEYS: List<String> = listOf(
        "admob_reward_ad_get_hint",
        "admob_reward_ad_enter_detail_1",
        "admob_reward_ad_enter_detail_2",
        "admob_reward_ad_enter_detail_3",
        "admob_reward_ad_achievement",
        "admob_reward_ad_remove_watermark",
        "admob_coin_bonus_ad",
        "admob_native_ad_enter_detail_sepcial",
        "admob_ad_id_enter_detail_new_1",
        "admob_ad_id_enter_detail_new_2",
        "admob_ad_id_enter_detail_new_3",
        "admob_ad_id_enter_detail_new_1_ins",
        "admob_ad_id_enter_detail_new_2_ins",
        "admob_ad_id_enter_detail_new_3_ins",
        "admob_ad_id_exit_detail_1",
        "admob_ad_id_exit_detail_2",
        "admob_ad_id_exit_detail_3",
        "admob_ad_id_exit_detail_1_ins",
        "admob_ad_id_exit_detail_2_ins",
        "admob_ad_id_exit_detail_3_ins",
        "admob_ad_id_finish_detail_1",
        "admob_ad_id_finish_detail_2",
        "admob_ad_id_finish_detail_3",
        "admob_ad_id_finish_detail_1_ins",
        "admob_ad_id_finish_detail_2_ins",
        "admob_ad_id_finish_detail_3_ins",
        "admob_native_ad_detail_banner_1",
        "admob_native_ad_detail_banner_2",
        "admob_native_ad_detail_banner_3",
        "admob_banner_ad_detail_banner_1",
        "admob_banner_ad_detail_banner_2",
        "admob_banner_ad_detail_banner_3",
        "admob_ad_id_continue_1",
        "admob_ad_id_continue_2",
        "admob_ad_id_continue_3",
        "admob_ad_id_continue_1_ins",
        "admob_ad_id_continue_2_ins",
        "admob_ad_id_continue_3_ins",
        "admob_ad_id_my_work_continue_1_ins",
        "admob_ad_id_my_work_continue_2_ins",
        "admob_ad_id_my_work_continue_3_ins",
        "admob_ad_id_preview_1_ins",
        "admob_ad_id_preview_2_ins",
        "admob_ad_id_preview_3_ins",
        "admob_native_ad_splash_1",
        "admob_native_ad_splash_2",
        "admob_native_ad_splash_3",
        "admob_ad_id_enter_daily_1",
        "admob_ad_id_enter_daily_2",
        "admob_ad_id_enter_daily_3",
        "admob_ad_id_enter_daily_1_ins",
        "admob_ad_id_enter_daily_2_ins",
        "admob_ad_id_enter_daily_3_ins",
        "admob_ad_id_enter_list_activity_1",
        "admob_ad_id_enter_list_activity_2",
        "admob_ad_id_enter_list_activity_3",
        "admob_app_open_ad_1",
        "admob_app_open_ad_2",
        "admob_app_open_ad_3",
        "admob_ad_id_half_progress_1_ins",
        "admob_ad_id_half_progress_2_ins",
        "admob_ad_id_half_progress_3_ins",
        "admob_ad_id_finish_section_1_ins",
        "admob_ad_id_finish_section_2_ins",
        "admob_ad_id_finish_section_3_ins",
        "admob_native_ad_id_unlock_dialog_1",
        "admob_native_ad_id_unlock_dialog_2",
        "admob_native_ad_id_unlock_dialog_3",
        "admob_ad_id_unlock_dialog_1",
        "admob_reward_ad_playing_time",
        "admob_app_open_ad_test",
        "admob_native_ad_save_finish",
        // Max mediation keys
        "max_ad_id_reward_video",
        "max_ad_id_interstitial",
        "max_ad_id_banner"
    )

    /**
     * Keys are ad ID keys, values the resolved IDs; getAdId writes under a lock on this map
     * itself, and it only stores non-null resolutions, so a key that failed to resolve is looked
     * up again on every later call.
     */
    val adIdCache = HashMap<String, String>()

    /**
     * Told how one ad load ended: the loaded ad, or why none came.
     */
    abstract class LoadListener {
        // The reason may be null; callers must not rely on a message being present.
        abstract fun onLoadFailed(str: String?)

        // The loaded ad comes untyped, so the receiver must know which ad type it asked for and
        // cast accordingly.
        abstract fun onLoaded(obj: Any?)

        /** The ad units' names for the same two events. */
        fun onAdFailed(str: String?) = onLoadFailed(str)

        fun onAdLoaded(obj: Any?) = onLoaded(obj)
    }

    /**
     * Returns the cached ID when present; otherwise logs a warning, asks AdIdResolver with the app
     * context and caches a non-null answer. For example, a first getAdId("admob_app_open_ad_1")
     * logs and resolves, and a second returns straight from the map. A null resolution yields ""
     * and is not cached, so each later call warns and resolves again.
     */
    @JvmStatic
    fun getAdId(s: String): String {
        // The context is fetched before the cache check, so it is taken even on a cache hit.
        val context = AppContext.get()

        // Fast path: already cached
        var o = adIdCache[s]
        if (o != null) return o

        // Slow path: resolve the ID, then cache it
        AppLog.warning(TAG, "AD id $s not in map")
        o = AdIdResolver.resolve(context, s)
        if (o != null) {
            synchronized(adIdCache) {
                adIdCache[s] = o
            }
        } else {
            o = ""
        }
        return o
    }

    /**
     * Turns an ad place into the suffix of the Inter<suffix>_Click and Inter<suffix>_Show event
     * names, e.g. "hint" gives "Inter_Hint_Show". Places not listed, such as "daily_quest" or
     * "remove_watermark", give null, and callers then log no event for them.
     */
    @JvmStatic
    fun getAdSuffix(adPlace: String): String? {
        return when (adPlace) {
            "achievement" -> "_Achievement"
            "hint" -> "_Hint"
            "back" -> "_Back"
            "continue" -> "_Continue"
            "my_work_continue" -> "_MyWork_Continue"
            "unlock" -> "_SpecialCard"
            "unlock_new" -> "_NewCard"
            "splash" -> "_OpenScreen"
            "coin_bonus" -> "_Coin_Bonus"
            "finish" -> "_Finish"
            else -> null
        }
    }

    /**
     * Checks the wrappers in list order and returns true at the first one whose ad is ready; an
     * empty list, or one holding only type codes not handled below, gives false. The activity is
     * only used to reach the application for app open ads.
     */
    @JvmStatic
    fun isAnyAdReady(activity: Activity, adWrappers: List<RewardTask>): Boolean {
        for (adWrapper in adWrappers) {
            var isAdReady = false
            when (BundleFactory.ordinal(adWrapper.type)) {
                5 -> { // rewarded
                    val controller = AdController.instance
                    val rewardedAd = controller.getReward(adWrapper.adId)
                    isAdReady = rewardedAd != null
                }
                3 -> { // interstitial
                    val controller = AdController.instance
                    isAdReady = controller.isReady(adWrapper.adId)
                }
                1 -> { // app open
                    val application = activity.application
                    // App open readiness needs the application to be a PaintingApplication; any
                    // other Application leaves the ad counted as not ready.
                    val pApp = if (application is PaintingApplication)
                        application
                    else
                        null
                    if (pApp != null) {
                        val adId = adWrapper.adId
                        val appOpenAdWrappe = pApp.appOpenManager
                        // An app open wrapper must carry a non-null adId or this throws; a missing
                        // appOpenManager counts as not ready.
                        isAdReady = appOpenAdWrappe?.isAdFresh(adId!!) ?: false
                    }
                }
                2 -> { // banner
                    val controller = AdController.instance
                    // Banner and native ads count as ready only while AdsFlags.adsEnabled is set, even
                    // when the controller holds a loaded ad.
                    isAdReady = AdsFlags.adsEnabled && controller.getBanner(adWrapper.adId) != null
                }
                8 -> { // native
                    val controller = AdController.instance
                    isAdReady = AdsFlags.adsEnabled && controller.getNative(adWrapper.adId) != null
                }
            }
            if (isAdReady) {
                return true
            }
        }
        return false
    }

    /**
     * Same checks as isAnyAdReady but only on the first wrapper. For [interstitial not ready,
     * rewarded loaded] isAnyAdReady is true while this is false; an empty list is false.
     */
    @JvmStatic
    fun isFirstAdReady(activity: Activity, adWrappers: List<RewardTask>): Boolean {
        if (adWrappers.isNotEmpty()) {
            val adWrapper = adWrappers[0]
            when (BundleFactory.ordinal(adWrapper.type)) {
                3 -> { // interstitial
                    val controller = AdController.instance
                    if (controller.isReady(adWrapper.adId)) return true
                }
                5 -> { // rewarded
                    val controller = AdController.instance
                    val rewardedAd = controller.getReward(adWrapper.adId)
                    if (rewardedAd != null) return true
                }
                1 -> { // app open
                    val application = activity.application
                    val pApp = if (application is PaintingApplication)
                        application
                    else
                        null
                    val isReady = if (pApp != null) {
                        val adId = adWrapper.adId
                        val appOpenAdWrappe = pApp.appOpenManager
                        appOpenAdWrappe?.isAdFresh(adId!!) ?: false
                    } else
                        false
                    if (isReady) return true
                }
                2 -> { // banner
                    val controller = AdController.instance
                    if (AdsFlags.adsEnabled && controller.getBanner(adWrapper.adId) != null) return true
                }
                8 -> { // native
                    val controller = AdController.instance
                    if (AdsFlags.adsEnabled && controller.getNative(adWrapper.adId) != null) return true
                }
            }
        }
        return false
    }

    /**
     * Runs the given ad wrappers through an [AdLoader] with an [AdShowTask] as its listener.
     */
    @JvmStatic
    fun startAdChain(
        adManager: AdManager?,
        activity: Activity,
        str: String?,
        list: List<RewardTask>
    ) {
        val adLoader = AdLoader(list)
        val showTask = AdShowTask(activity, false, str)
        // The listener is attached before loadAll so that load results reach the show task.
        adLoader.listener = showTask
        adLoader.loadAll()
    }

    /**
     * Callback kept for the next showAd call that brings none; showAd takes it once.
     */
    var pendingCallback: AdController.Callback? = null

    /**
     * Sets the callback the next showAd of these wrappers reports to.
     */
    @JvmStatic
    fun setAdListener(
        activity: Activity, adPlace: String,
        adWrappers: List<RewardTask>,
        callback: AdController.Callback?
    ) {
        // Only stores the callback, replacing any one not yet taken; two calls before a showAd
        // leave only the second.
        pendingCallback = callback
    }

    /**
     * The default argument is evaluated only when no callback is passed: it takes pendingCallback
     * and clears it at once, even if nothing ends up shown. Wrappers are tried in order and the
     * first that shows wins; banner and native codes are skipped here, so a list of only those
     * returns false.
     */
    @JvmStatic
    fun showAd(
        activity: Activity, adPlace: String,
        adWrappers: List<RewardTask>,
        callback: AdController.Callback? = pendingCallback.also { pendingCallback = null }
    ): Boolean {
        AppLog.debug(TAG, "showAd $adPlace")

        // Forwards every event to the caller's callback, and on a click also logs
        // Inter<suffix>_Click with adType "admob". The rewarded branch hands the raw callback to
        // RewardedLoadCallback, so rewarded clicks are not logged through this wrapper.
        val iAdCallback = object : AdController.Callback {
            override fun onAdLoaded() { callback?.onAdLoaded() }
            override fun onAdFailed(errorMsg: String?) { callback?.onAdFailed(errorMsg) }
            override fun onAdShown() { callback?.onAdShown() }
            override fun onAdDismissed() { callback?.onAdDismissed() }
            override fun onAdClicked() {
                callback?.onAdClicked()
                val adSuffix = getAdSuffix(adPlace)
                if (adSuffix != null) {
                    EventLogger.logEvent(
                        BundleFactory.bundleOf("adType", "admob"),
                        "Inter${adSuffix}_Click"
                    )
                }
            }
            override fun onAdClosed() { callback?.onAdClosed() }
            override fun onUserEarnedReward(reward: Any?) { callback?.onUserEarnedReward(reward) }
            override fun onAdError(type: Int, msg: String?) { callback?.onAdError(type, msg) }
        }

        for (adWrapper in adWrappers) {
            // Only the interstitial branch sets this; rewarded and app open return on their own,
            // so the show event and flush below happen only for interstitials.
            var isShowing = false
            when (BundleFactory.ordinal(adWrapper.type)) {
                5 -> { // rewarded
                    val controller = AdController.instance
                    val rewardedAd = controller.getReward(adWrapper.adId)
                    // A cached rewarded ad is shown at once, as a freshly loaded one is, and
                    // true is returned. Showing and the reward are left to
                    // RewardedLoadCallback. The loadBundle is never used.
                    if (rewardedAd != null) {
                        val loadBundle = Bundle()
                        val adId = adWrapper.adId!!
                        // The cast needs the controller to hold a RewardedAd for this ID; another
                        // type would throw here.
                        RewardedLoadCallback(activity, callback, controller, adId)
                            .onAdLoaded(rewardedAd as RewardedAd)
                        // Both event codes are tracked on every rewarded show.
                        AnalyticsSender.send(37)
                        AnalyticsSender.send(38)
                        return true
                    }
                }
                3 -> { // interstitial
                    val controller = AdController.instance
                    isShowing = controller.show(activity, adWrapper.adId, iAdCallback)
                }
                1 -> { // app open
                    val application = activity.application
                    val pApp = if (application is PaintingApplication)
                        application
                    else
                        null
                    if (pApp != null) {
                        // A shown app open ad returns true without logging a show event or
                        // flushing analytics.
                        if (pApp.showAppOpenAd(iAdCallback, adWrapper.adId)) return true
                    }
                }
            }
            // Example: adPlace "continue" with an interstitial shown logs "Inter_Continue_Show";
            // adPlace "daily_quest" has no suffix, so nothing is logged, yet analytics are still
            // flushed and true returned.
            if (isShowing) {
                val adSuffix = getAdSuffix(adPlace)
                if (adSuffix != null) {
                    EventLogger.logEvent(
                        BundleFactory.bundleOf("adType", "admob"),
                        "Inter${adSuffix}_Show"

                    )
                }
                AnalyticsSender.flush()
                return true
            }
        }
        // Nothing was shown; this method itself sends the callback no failure event.
        return false
    }

    /**
     * [showAd] for the app's event listeners (com.ixvonix.lib.AdManager.AdEventListener and the
     * listener bases built on it): the ad's events reach the listener under its own names, a
     * reward as onUserRewarded(1, null). Java calls it showAd; Kotlin callers keep the one showAd.
     */
    @JvmStatic
    @JvmName("showAd")
    fun showAdForListener(
        activity: Activity, adPlace: String,
        adWrappers: List<RewardTask>,
        listener: com.ixvonix.lib.AdManager.AdEventListener?
    ): Boolean = showAd(activity, adPlace, adWrappers, listener?.let { EventListenerCallback(it) } as AdController.Callback?)

    /** Hands an ad's events on to an app event listener. */
    private class EventListenerCallback(
        private val listener: com.ixvonix.lib.AdManager.AdEventListener
    ) : AdController.Callback {
        override fun onAdLoaded() = listener.onAdLoaded()
        override fun onAdFailed(errorMsg: String?) = listener.onAdFailed(errorMsg)
        override fun onAdShown() = listener.onAdShown()
        // Dismissal is dropped; the listener learns the ad ended only through onAdClosed.
        override fun onAdDismissed() {}
        override fun onAdClicked() = listener.onAdClicked()
        override fun onAdClosed() = listener.onAdClosed()
        // The ad's reward object is discarded.
        override fun onUserEarnedReward(reward: Any?) = listener.onUserRewarded(1, null)
    }

    /**
     * Unlike showAd, only interstitial and app open wrappers are tried, rewarded ones are skipped,
     * and no pending callback is taken when none is passed.
     */
    @JvmStatic
    fun showAdInFragment(
        fragment: Fragment, adPlace: String,
        adWrappers: List<RewardTask>,
        callback: AdController.Callback?
    ): Boolean {
        // A fragment not attached to an activity has none, so nothing can be shown and false is
        // returned.
        val activity = fragment.activity ?: return false

        // Same forwarding and click logging as in showAd, but onAdError is not overridden here.
        val iAdCallback = object : AdController.Callback {
            override fun onAdLoaded() { callback?.onAdLoaded() }
            override fun onAdFailed(errorMsg: String?) { callback?.onAdFailed(errorMsg) }
            override fun onAdShown() { callback?.onAdShown() }
            override fun onAdDismissed() { callback?.onAdDismissed() }
            override fun onAdClicked() {
                callback?.onAdClicked()
                val adSuffix = getAdSuffix(adPlace)
                if (adSuffix != null) {
                    EventLogger.logEvent(
                        BundleFactory.bundleOf("adType", "admob"),
                        "Inter${adSuffix}_Click"
                    )
                }
            }
            override fun onAdClosed() { callback?.onAdClosed() }
            override fun onUserEarnedReward(reward: Any?) { callback?.onUserEarnedReward(reward) }
        }

        for (adWrapper in adWrappers) {
            when (BundleFactory.ordinal(adWrapper.type)) {
                3 -> { // interstitial
                    val controller = AdController.instance
                    // On success the Inter<suffix>_Show event is logged when the place has a
                    // suffix, analytics are flushed and true is returned, as in showAd.
                    val isShowing = controller.show(activity, adWrapper.adId, iAdCallback)
                    if (isShowing) {
                        val adSuffix = getAdSuffix(adPlace)
                        if (adSuffix != null) {
                            EventLogger.logEvent(
                                BundleFactory.bundleOf("adType", "admob"),
                                "Inter${adSuffix}_Show"
                            )
                        }
                        AnalyticsSender.flush()
                        return true
                    }
                }
                1 -> { // app open
                    val application = activity.application
                    val pApp = if (application is PaintingApplication)
                        application
                    else
                        null
                    if (pApp != null) {
                        // As in showAd, a shown app open ad returns without a show event or flush.
                        val isShowing = pApp.showAppOpenAd(iAdCallback, adWrapper.adId)
                        if (isShowing) return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns true when the remote config selects "max" as the mediation source for the given ad place.
     */
    @JvmStatic
    fun isMaxMediation(adPlace: String): Boolean {
        // When ads are disabled, remote config is not read and no place uses max.
        if (FeatureFlags.adsDisabled) return false

        val mediationSource: String
        val firebaseRemoteConfigManager = FirebaseRemoteConfigManager.getInstance()
        // Reward-style places ("playing_time", "coin_bonus", "unlock", "daily_quest",
        // "achievement", "hint", "remove_watermark") read "mediation_reward"; any other place
        // except "banner" reads "mediation_inter". The defaults map must hold string values for
        // those two keys, or the cast of the fallback fails.
        mediationSource = when (adPlace) {
            "banner" -> {
                // Without a default for the banner key, the source is "ads" and remote config is
                // not consulted, so banners then never use max.
                if (!firebaseRemoteConfigManager.defaults.containsKey("mediation_source_banner")) {
                    "ads"
                } else {
                    firebaseRemoteConfigManager.getStringValue(
                        "mediation_source_banner",
                        firebaseRemoteConfigManager.defaults["mediation_source_banner"] as String
                    )
                }
            }
            "playing_time" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            "coin_bonus" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            "unlock" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            "daily_quest" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            "achievement" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            "hint" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            "remove_watermark" -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_reward",
                    firebaseRemoteConfigManager.defaults["mediation_reward"] as String
                )
            }
            else -> {
                firebaseRemoteConfigManager.getStringValue(
                    "mediation_inter",
                    firebaseRemoteConfigManager.defaults["mediation_inter"] as String
                )
            }
        }
        // Exact, case-sensitive match: "hint" with a remote "mediation_reward" of "max" gives
        // true, while "MAX" or any other value gives false.
        return "max" == mediationSource
    }
}
