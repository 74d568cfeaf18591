/*
 * Decides, each time the screen starts, whether to show a full-screen splash ad before moving on
 * to the painting task list. onStart reads the stored purchase records on the IO dispatcher, then
 * on the main thread skips the ad if a remove-ads SKU is present. Otherwise it checks readiness on
 * either the MAX interstitial path or the AdManager path, as chosen by remote config, registers
 * adCallback and shows the ad. The companion flag adShowAllowed is cleared when an ad is shown and
 * set back by the close callback, by a successful result for request 200, or by onStart itself.
 * openNextScreen is the single exit on every path.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.MaxAdPresenter
import com.ixvonix.lib.MaxInterstitialManager
import com.ixvonix.lib.ProductCatalog
import com.norsalix.art.ad.AdManager
import com.norsalix.art.database.PaintingDaoProvider
import com.norsalix.art.database.entity.IabInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowFullScreenAdActivity : AppCompatActivity() {

    companion object {
        // Cleared while the splash ad is showing, so the next onStart continues instead of showing another ad.
        var adShowAllowed = true

        /**
         * Logs the call and returns without starting anything for a null intent; otherwise it
         * passes the intent to detectAdClick under the "bolts" tag before starting it.
         */
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    /**
     * One instance per activity, handed to whichever ad path registers a listener, so closing
     * either kind of ad advances this activity.
     */
    val adCallback = AdCloseCallback(this)

    /**
     * With the "key_end_and_finish" extra it only finishes and clears BaseActivity.showAdOnStart;
     * otherwise it copies all of this activity's extras onto the task list intent.
     */
    fun openNextScreen() {
        if (intent.hasExtra("key_end_and_finish")) {
            BaseActivity.showAdOnStart = false
            finish()
            return
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            this,
            PaintingTaskListActivity.IntentFactory.createBaseIntent(this).putExtras(intent)
        )
        finish()
    }

    /**
     * Only the exact value "max_ins_ad" selects the MAX interstitial path; any other value falls
     * back to AdManager.
     */
    fun isMaxInsAd(): Boolean {
        return FirebaseRemoteConfigManager.instance.splashAdType == "max_ins_ad"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request 200 is handled like an ad close: the flag is re-enabled
        // and the flow continues.
        if (resultCode == RESULT_OK && requestCode == 200) {
            adShowAllowed = true
            // Continue to app flow directly.
            openNextScreen()
        }
    }

    override fun onStart() {
        super.onStart()
        // With ads disabled, no database read happens and the flag is left as it is.
        if (!AdsFlags.adsEnabled) {
            openNextScreen()
            return
        }
        if (adShowAllowed) {
            // The database query runs off the main thread, and the ad decisions switch back to
            // Main because they touch the activity.
            lifecycleScope.launch(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                val iabInfos = PaintingDaoProvider.getDatabase().iabInfoDao().all as List<IabInfo>
                withContext(Dispatchers.Main) {
                    // One matching purchase is enough to skip the ad; an empty list lets the ad
                    // path continue.
                    if (iabInfos.find { ProductCatalog.CatalogEntries.isRemoveAdsSku(it.skuId) } != null) {
                        // the user has bought the removeads product - don't show the ad
                        openNextScreen()
                        return@withContext
                    }
                    var adShown = false
                    val adReady = if (isMaxInsAd()) {
                        MaxInterstitialManager.isReady("continue")
                    } else {
                        AdManager.isFirstAdReady(this@ShowFullScreenAdActivity, BaseActivity.adLocations)
                    }
                    // The listener is registered before the show call so that the close reaches
                    // adCallback.
                    if (adReady) {
                        if (isMaxInsAd()) {
                            MaxInterstitialManager.setListener(adCallback, "continue", false)
                        } else {
                            AdManager.setAdListener(
                                this@ShowFullScreenAdActivity,
                                "splash",
                                BaseActivity.adLocations,
                                adCallback
                            )
                        }
                        adShowAllowed = false
                        adShown = true
                        // The show count and the event are recorded before the show call is made.
                        AdsFlags.updateAdShowCount("ad_splash")
                        EventLogger.logAdShow("splash")
                        if (isMaxInsAd()) {
                            MaxAdPresenter.show(this@ShowFullScreenAdActivity, "continue")
                        } else {
                            AdManager.showAd(this@ShowFullScreenAdActivity, "splash", BaseActivity.adLocations)
                        }
                    }
                    // After a show the activity stays open and waits for the close callback,
                    // unless "key_end_and_finish" asks it to finish now.
                    if (adShown) {
                        if (intent.hasExtra("key_end_and_finish")) {
                            BaseActivity.showAdOnStart = false
                            finish()
                        }
                        return@withContext
                    }
                    // no ad was shown. So continue as usual.
                    openNextScreen()
                    BaseActivity.showAdOnStart = false
                }
            }
        }
        else {
            // Reached when onStart runs while an earlier ad cleared the flag; the flag is reset so
            // that a later start can show an ad again.
            adShowAllowed = true
            openNextScreen()
        }
    }

    /**
     * Each touch is reported under the "bolts" tag before normal dispatch, and the result of the
     * normal dispatch is returned unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }
}
