package com.norsalix.art.activity.fragment

import com.ixvonix.lib.AdManager
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Reward-ad listener for the task detail dialog. Progress hides on every close, and the task opens
 * only after a reward.
 */
class TaskDetailRewardAdCallback(
    private val dialog: TaskDetailDialog,
    private val taskCardListener: TaskCardListener,
    private val brief: PaintingTaskBrief
) : AdManager.AdEventListener() {

    /**
     * Set only after a reward arrives, so closing the ad without a reward does not open the task.
     */
    var needsRetry = false

    /**
     * The task opens on close, not on reward, so it starts after the ad is gone.
     */
    override fun onAdClosed() {
        dialog.setProgressVisible(false)
        if (needsRetry) {
            TaskCardListener.openTask(taskCardListener, brief)
        }
    }

    override fun onUserRewarded(amount: Int, type: String?) {
        needsRetry = true
        // The shown id is saved at reward time, before the ad closes.
        taskCardListener.saveShownTaskId(brief.id, false)
    }
}
