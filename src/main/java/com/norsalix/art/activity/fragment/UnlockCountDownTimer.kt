/*
 * Waits up to seven seconds for the unlock rewarded ad and checks for it on every tick. As soon as
 * the ad is ready while the fragment is resumed, it shows the unlock dialog. When time runs out it
 * hides the loading view and shows either the dialog or a failure toast.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.os.CountDownTimer
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.DialogHelper
import com.ixvonix.lib.RewardedAdManager
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R

class UnlockCountDownTimer(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity, countDownInterval: Long) : CountDownTimer(7000L, countDownInterval) {

    override fun onFinish() {
        // Once the fragment is no longer resumed, the timeout shows no ad and no toast, and only
        // hides the loading view.
        fragment.setLoadingAdVisible(false)
        if (!fragment.isResumed) return

        if (RewardedAdManager.isReady("unlock")) {
            DialogHelper.showDialogWithoutActivity("unlock", false, 6)
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show()
            EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate")
        }
        cancel()
    }

    /**
     * Ticks while the fragment is detached or not resumed are skipped, but they still use up the
     * timeout.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.activity == null || !fragment.isResumed) {
            return
        }
        if (RewardedAdManager.isReady("unlock")) {
            DialogHelper.showDialogWithoutActivity("unlock", false, 6)
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
            fragment.setLoadingAdVisible(false)
            // Cancelling here stops the timer, so onFinish does not run after a successful tick.
            cancel()
        }
    }
}
