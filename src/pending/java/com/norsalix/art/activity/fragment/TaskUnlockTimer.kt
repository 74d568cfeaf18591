package com.norsalix.art.activity.fragment

import android.os.CountDownTimer
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R

// Waits up to seven seconds for a rewarded ad to become ready, then shows it or reports the failure.
class TaskUnlockTimer(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val rewardedCallback: LocalTaskRewardedAdCallback,
    interval: Long
) : CountDownTimer(7000, interval) {

    override fun onTick(millisUntilFinished: Long) {
        // Skip this tick while the fragment is detached or not resumed; polling continues.
        if (fragment.activity == null || !fragment.isResumed) {
            return
        }
        // The ad is shown on the first tick it is ready while the fragment is resumed,
        // and further ticks are stopped.
        val isAdReady = AdManager.isAnyAdReady(activity, PaintingTaskListFragment.rewardTasks)
        if (isAdReady) {
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.rewardTasks, rewardedCallback)
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
            fragment.setLoadingAdVisible(false)
            cancel()
        }
    }

    override fun onFinish() {
        // When the fragment is not resumed at the deadline, only the loading view is hidden.
        fragment.setLoadingAdVisible(false)
        if (!fragment.isResumed) {
            return
        }
        if (AdManager.isAnyAdReady(activity, PaintingTaskListFragment.rewardTasks)) {
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.rewardTasks, rewardedCallback)
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            ToastHelper.makeText(
                activity,
                R.string.toast_message_unlock_fail,
                Toast.LENGTH_SHORT
            ).show()
            EventLogger.logEvent(bundleOf("type" to "Ad is not ready"), "ErrorMessage_onCreate")
        }
        cancel()
    }
}
