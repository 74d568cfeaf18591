/*
 * When the racing event dialog finishes, this looks up the brief for one fixed task key and
 * unlocks that task with source "event" on the IO dispatcher.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.PuzzleViewModel
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.PaintingTaskManager
import com.norsalix.art.activity.fragment.RacingEventDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RewardFixedGoClickedListener(
    val activity: TaskFinishedWithRecommendListActivity
) : RacingEventDialogFragment.RacingEventCallback {
    override fun onFinished() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief("4GAiqBUUQQ")
            PuzzleViewModel.unlockTask("4GAiqBUUQQ", "event")
            if (brief != null) {
                // Opening the task touches the activity, so it moves to the main dispatcher; with
                // no brief the task is still unlocked but nothing opens.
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
