package com.norsalix.art.activity.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdUnlockTracker
import kotlin.jvm.internal.Ref
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.NativeAdManager
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Tracks one rewarded-ad attempt to unlock a task. It opens the task on dismissal only if the
 * reward was earned.
 */
class LocalTaskRewardedAdCallback(
    private val fragment: LocalTaskListFragment,
    private val activity: FragmentActivity,
    private val rewardHolder: Ref.BooleanRef,
    private val taskClickListener: PaintingTaskListClickListener,
    private val brief: PaintingTaskBrief,
    private val adKey: String
) : NativeAdManager.AdListener() {

    /**
     * Request results are logged under one event name, told apart only by the result field. The ad
     * type is always logged as admob.
     */
    override fun onAdRequestSucceeded(t: Any?) {
        EventLogger.logEvent(
            bundleOf("result" to "success", "adType" to "admob"),
            "RV_SpecialCard_Request"
        )
    }

    override fun onAdRequestFailed(errorCode: String?) {
        EventLogger.logEvent(
            bundleOf("result" to "fail", "adType" to "admob"),
            "RV_SpecialCard_Request"
        )
    }

    override fun onAdShown() {
        EventLogger.logEvent(bundleOf("adType" to "admob"), "RV_SpecialCard_Show")
    }

    override fun onAdFinished(adUnit: Int, adSource: String?) {
        // Set here and read in onAdDismissed, so the unlock depends on the reward being granted
        // before the ad closes.
        rewardHolder.element = true
        // This runs only on reward, not on dismissal without one.
        taskClickListener.markShownEnterAd(adKey, freeEnter = false)
        EventLogger.logEvent(bundleOf("adType" to "admob"), "RV_SpecialCard_Finish")
    }

    override fun onAdDismissed() {
        // The loading indicator is hidden on every dismissal, before the chain restarts or the
        // task opens.
        fragment.setLoadingAdVisible(false)
        // Starts the unlock ad chain again after every dismissal, whether or not the reward was
        // earned.
        AdManager.startAdChain(activity, "unlock", PaintingTaskListFragment.rewardTasks)
        // A dismissal without the reward leaves the task locked.
        if (rewardHolder.element) {
            // The ad unlock is recorded before the task opens, and only when the reward was
            // earned.
            AdUnlockTracker.recordAdShown(taskClickListener.getAdUnlockPlacement(brief))
            // The BooleanRef is shared with the code that built this callback and is never reset
            // here, so once it is true, every later dismissal also opens the task.
            fragment.openTask(brief)
            EventLogger.logEvent(bundleOf("adType" to "admob"), "RV_SpecialCard_Close_Rewarded")
        } else {
            EventLogger.logEvent(bundleOf("adType" to "admob"), "RV_SpecialCard_Close_No_Rewarded")
        }
    }
}
