package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.RewardedAdManager
import com.norsalix.art.model.PaintingTaskBrief
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles the rewarded unlock ad for one brief; flag tells onSuccess whether to record the ad and
 * open the task.
 */
class LocalTaskUnlockRewardCallback(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val flag: AtomicReference<Boolean?>,
    private val taskClickListener: LocalTaskListFragmentTaskClickListenerClosure,
    private val brief: PaintingTaskBrief
) : AdManager.AdEventListener() {

    override fun onAdLoaded() {
        // The overlay is hidden on every success, before the flag is checked.
        fragment.setLoadingAdVisible(false)
        // The ad is shown on every success; the task opens only when flag is true.
        RewardedAdManager.show("unlock")

        // A null or false flag leaves the task closed.
        if (flag.get() == true) {
            AdConfig2.recordAdShown(taskClickListener.getAdUnlockPlacement(brief))
            fragment.openTask(brief)
        }
    }

    override fun onAdFailed(code: Int, message: String?) {
        // After an error, flag is true, so a later success opens the task.
        flag.set(true)
        // A failure records that the brief's enter ad was not shown.
        taskClickListener.markShownEnterAd(brief.id, false)
    }
}
