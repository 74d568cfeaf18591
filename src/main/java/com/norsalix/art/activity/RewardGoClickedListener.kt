/*
 * Handles the reward dialog action: on the IO dispatcher it looks up and unlocks the task named by
 * eventKey, then opens it on the main dispatcher if a brief was found.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.PuzzleViewModel
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.PaintingTaskManager
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardGoClickedListener(
    val activity: TaskFinishedWithRecommendListActivity,
    val eventKey: String?
) : PuzzleEventRewardDialog.PuzzleEventListener {
    override fun onAction() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // eventKey must be non-null here, or the !! throws inside the IO coroutine.
            val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(eventKey!!)
            PuzzleViewModel.unlockTask(eventKey, "event")
            if (brief != null) {
                activity.lifecycleScope.launch( Dispatchers.Main) {
                    activity.openTask(
                        0,
                        brief,
                        null
                    )
                }
            }
        }
    }
}
