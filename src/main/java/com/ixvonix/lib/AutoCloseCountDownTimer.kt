package com.ixvonix.lib

import android.os.CountDownTimer
import com.norsalix.art.ad.AutoCloseFullScreenAdActivity

/**
 * Counts the seconds left on the skip button of a self-closing ad and closes the ad screen when
 * the time is up.
 */
class AutoCloseCountDownTimer(
    private val activity: AutoCloseFullScreenAdActivity,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Rounds up: 1500 ms left shows 2, and 1 ms left still shows 1, never 0.
        val seconds = (millisUntilFinished + 999) / 1000
        // With no skip text, trim drops the leading space, so only the number is shown.
        activity.skipButton?.text = "${activity.skipText ?: ""} $seconds".trim()
    }

    override fun onFinish() {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
}
