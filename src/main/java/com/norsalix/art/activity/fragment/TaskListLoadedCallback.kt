/*
 * Stores a loaded list of UnlockTaskInfo on the dialog, pushes it to the recommend adapter and
 * then opens any pending brief.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.JigsawLauncher
import com.norsalix.art.database.entity.UnlockTaskInfo

class TaskListLoadedCallback(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // This unchecked cast throws if the value is not a List; element types are not verified
        // here.
        val tasks = value as List<UnlockTaskInfo>
        dialog.unlockTaskInfos = tasks
        dialog.recommendAdapter?.updateUnlockTasks(dialog.unlockTaskInfos)
        // A jigsaw brief also goes through JigsawLauncher. The pending brief is then opened and
        // cleared, so it opens only once.
        val brief = dialog.pendingBrief
        if (brief != null) {
            if (brief.isJigsaw) {
                activity.supportFragmentManager
                JigsawLauncher.launch(brief)
            }
            TaskDetailDialog.openRecommendTask(dialog, brief)
            dialog.pendingBrief = null
        }
    }
}
