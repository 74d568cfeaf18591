package com.norsalix.art.activity

import android.os.CountDownTimer
import com.ixvonix.lib.AdPlacementHelper
import com.norsalix.art.ad.AdManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Ticks every 100 ms for millis. Once minWait has passed it tries to leave early, and on finish it
 * always leaves the splash.
 */
class SplashCountDownTimer(
    private val millis: Long,
    private val activity: SplashActivity,
    private val minWait: AtomicReference<Long?>
) : CountDownTimer(millis, 100) {

    override fun onFinish() {
        val loadingState = activity.loadingState
        if (activity.shouldShowAd()) {
            val res = if (activity.isContinueFlow()) {
                AdPlacementHelper.show("continue")
            } else {
                AdManager.showSplashAd(
                    activity,
                    BaseActivity.getAdUnits()
                )
            }
            // Both branches navigate away, so the splash never stays after the timer ends.
            if (res) {
                SplashActivity.startMainScreen(activity)
            } else {
                activity.navigateToHome()
            }
        } else {
            activity.navigateToHome()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // For example, millis 5000 with 1500 remaining gives 30.
        val progress = 100 * millisUntilFinished / millis
        val loadingState = activity.loadingState
        // 已过最短等待时间
        if(millisUntilFinished <= millis - (minWait.get() ?: 0L)) {
            if (activity.shouldShowAd()) {
                val res = if (activity.isContinueFlow()) {
                    AdPlacementHelper.show("continue")
                } else {
                    AdManager.showSplashAdIfReady(
                        activity,
                        BaseActivity.getAdUnits()
                    )
                }
                if (res) {
                    SplashActivity.startMainScreen(activity)
                    cancel()
                }
            }
            // This is checked again rather than used as an else, so home is entered only when no
            // ad is wanted now.
            if (!activity.shouldShowAd()) {
                activity.navigateToHome()
                cancel()
            }
        }
    }
}
