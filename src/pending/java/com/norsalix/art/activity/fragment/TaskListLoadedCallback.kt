package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.JigsawSupport
import com.norsalix.art.model.PaintingTaskBrief

class TaskListLoadedCallback(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Throws if the value is not a list; the callback expects the unlocked task list.
        val tasks = value as List<PaintingTaskBrief>
        dialog.unlockTasks = tasks
        dialog.recommendAdapter?.setUnlockTasks(dialog.unlockTasks)
        // A brief waiting for the list is opened once and cleared, so it never opens twice.
        val brief = dialog.pendingBrief
        if (brief != null) {
            if (brief.isJigsaw()) {
                activity.supportFragmentManager
                JigsawSupport.notImplemented(brief)
            }
            TaskDetailDialog.openTaskDetail(dialog, brief)
            dialog.pendingBrief = null
        }
    }
}
