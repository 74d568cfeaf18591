/*
 * Splash countdown that ticks every 100 ms and ends the splash by opening a full-screen ad or
 * moving on to the next screen. Ticks act only after a minimum wait has passed. When the timer
 * runs out, it checks whether any ad location is ready rather than only the first one.
 */
package com.norsalix.art.activity

import android.os.CountDownTimer
import com.ixvonix.lib.MaxInterstitialManager
import com.norsalix.art.ad.AdManager
import kotlin.jvm.internal.Ref

class SplashCountDownTimer(
    private val millis: Long,
    private val activity: SplashActivity,
    private val minWait: Ref.LongRef
) : CountDownTimer(millis, 100) {

    override fun onFinish() {
        if (activity.shouldShowFullScreenAd()) {
            val res = if (activity.isMaxInsAdEnabled()) {
                MaxInterstitialManager.isReady("continue")
            } else {
                AdManager.isAnyAdReady(
                    activity,
                    BaseActivity.adLocations
                )
            }
            if (res) {
                SplashActivity.openFullScreenAd(activity)
            } else {
                activity.navigateToNextScreen()
            }
        } else {
            activity.navigateToNextScreen()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        val progress = 100 * millisUntilFinished / millis
        // 已过最短等待时间
        if(millisUntilFinished <= millis - minWait.element) {
            if (activity.shouldShowFullScreenAd()) {
                val res = if (activity.isMaxInsAdEnabled()) {
                    MaxInterstitialManager.isReady("continue")
                } else {
                    AdManager.isFirstAdReady(
                        activity,
                        BaseActivity.adLocations
                    )
                }
                if (res) {
                    SplashActivity.openFullScreenAd(activity)
                    // Cancelling stops later ticks and onFinish, so the ad is opened from here
                    // only once.
                    cancel()
                }
            }
            if (!activity.shouldShowFullScreenAd()) {
                activity.navigateToNextScreen()
                cancel()
            }
        }
    }
}
