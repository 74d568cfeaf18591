/*
 * Decides on each start whether to send the user to a full-screen ad or the splash screen, and
 * passes touches and launched intents to brand-safety hooks. onCreate fills the two lateinit view
 * models that onStart reads, so that order must hold. The companion's showAdOnStart and
 * lastStopTime are shared by every subclass: onStop stamps the stop time, and onStart uses the
 * flag once and compares against that stamp. AdHelper combines remote config and ad rules to
 * decide whether a splash may show.
 */
package com.norsalix.art.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.applovin.sdk.AppLovinSdk
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AppConfig
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.DoubleCheckIabStatusJob
import com.ixvonix.lib.MaxInterstitialManager
import com.ixvonix.lib.MainActivity
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ScreenOverlay
import com.ixvonix.lib.AdTicketViewModelFactory
import com.norsalix.art.ad.AdManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseActivity : MainActivity() {
    /**
     * Valid only after onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBillingViewModel: BillingViewModel

    lateinit var adTicketViewModel: AdTicketViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        // A factory is needed because this view model is built with the Application.
        adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application)).get(AdTicketViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()

        val manager = AdConfig.instance
        val isPremium = mBillingViewModel.isPremium
        val isSubscribed = mBillingViewModel.isSubscribed
        // This runs only in debug builds with a premium or subscribed user. The foreground change
        // is sent as false and unlimited tickets are switched on. The purchase-status check runs
        // on IO in a new scope that is not bound to this activity, so it outlives a destroyed
        // screen.
        if (DebugConfig.isDebug && (isPremium || isSubscribed)) {
            manager.dispatchForegroundChange(false)
            AppConfig.unlimitedTicketLiveData.value = true
            CoroutineScope(Job()).launch(Dispatchers.IO) {
                DoubleCheckIabStatusJob(isPremium, isSubscribed, null).invokeSuspend(Unit)
            }
        }
        if (showAdOnStart) {
            // The flag is cleared before any check, so a start that shows nothing does not retry
            // on the next start.
            showAdOnStart = false // Only check one time
            if (AdHelper.shouldShowSplashAd(this, true)) {
                // A stop at 10000 ms and a restart at 13000 ms give a gap of 3000, so nothing is
                // shown; a restart at 16000 ms passes. While lastStopTime is still 0, the gap is
                // always large enough.
                if ((System.currentTimeMillis() - lastStopTime) > 5000L) { // Not show splash if too fast
                    // The MAX interstitial is used when remote config selects it and its
                    // "continue" slot is ready. Otherwise the first ready ad for adLocations is
                    // used, and otherwise the splash screen.
                    if (FirebaseRemoteConfigManager.getInstance().splashAdType == AdHelper.MAX_INS_AD_TYPE &&
                        MaxInterstitialManager.isReady("continue")) {
                        startActivityWithBrandSafety(this, Intent(this, ShowFullScreenAdActivity::class.java)
                            .putExtra("key_end_and_finish", true))
                    } else if (AdManager.isFirstAdReady(this, AdHelper.adLocations)) {
                        startActivityWithBrandSafety(this, Intent(this, ShowFullScreenAdActivity::class.java)
                            .putExtra("key_end_and_finish", true))
                    } else {
                        startActivityWithBrandSafety(this, Intent(this, SplashActivity::class.java)
                            .putExtra("key_end_and_finish", true))
                    }
                }
            }
        }

        AppLovinSdk.getInstance(applicationContext)
    }

    override fun onStop() {
        // called after onPause

        lastStopTime = System.currentTimeMillis()
        super.onStop()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", event)
        return super.dispatchTouchEvent(event)
    }

    companion object {
        var showAdOnStart = false
        var lastStopTime: Long = 0L

        /** The full-screen overlay shown above the current screen, if any. */
        @JvmField
        var overlay: ScreenOverlay? = null

        /**
         * Resolved once on first read, then reused for the rest of the process.
         */
        val adLocations by lazy {
            AdLocations.getAdsForLocation("ad_location_enter_list_activity")
        }

        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped silently, after the log line.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    object AdHelper {
        val adLocations get() = BaseActivity.adLocations

        const val MAX_INS_AD_TYPE = "max_ins_ad"

        fun shouldShowSplashAd(applicationContext: Context, isForeground: Boolean = false): Boolean {
            // Outside debug builds this returns false, whatever the config says.
            if (!DebugConfig.isDebug) {
                return false
            }

            val manager = FirebaseRemoteConfigManager.getInstance(applicationContext)
            val stringKey = "splash_ad_enable"
            val defaultValue = manager.defaults[stringKey] as String
            val stringValue = manager.getStringValue(stringKey, defaultValue)
            // An empty remote value falls back to the default, and the match ignores case, so "ON"
            // also enables.
            val isEnabledFromConfig = if (!TextUtils.isEmpty(stringValue)) "on".equals(stringValue, true)
            else "on".equals(defaultValue, true)

            // The conditions short-circuit left to right, so needToShowAd and the promotion check
            // run only when the config flag is on. The promotion part passes when its own flag is
            // on or a nonzero promotion timestamp is stored. The "as String" casts throw if a key
            // has no String default.
            return isEnabledFromConfig && AdConfig2.needToShowAd(applicationContext,
                "ad_splash", isForeground) && run {
                val promotionManager = FirebaseRemoteConfigManager.getInstance()
                val promotionKey = "show_splash_ad_when_need_to_show_promotion"
                val promotionDefault = promotionManager.defaults[promotionKey] as String
                val promotionValue = promotionManager.getStringValue(promotionKey, promotionDefault)
                (if (!TextUtils.isEmpty(promotionValue)) "on".equals(promotionValue, true)
                else "on".equals(promotionDefault, true))
                    || PreferenceUtils.getLong(applicationContext, "prefLastChristmasPromotionTimestamp") != 0L
            }
        }
    }
}
