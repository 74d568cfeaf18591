package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.TaskCardListener
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Routes a tap on a recommended picture in the task detail dialog once the picture's stored state
 * has been read: a picture that is started, finished or already unlocked, a free one while enter
 * ads are off, or one whose unlock ad was already shown opens at once; any other goes through the
 * unlock of the dialog's card listener.
 */
class TaskStateObserver(
    private val liveData: LiveData<*>,
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog,
    private val task: PaintingTaskBrief,
    private val listener: TaskCardListener
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Only the first answer routes the tap; later changes of the same row are ignored.
        liveData.removeObservers(activity)
        // An id in the dialog's unlocked list opens at once even when the task itself is still
        // unstarted.
        val unlocked = dialog.unlockTaskInfos.any { it.taskId == task.id }
        // In Kotlin && binds tighter than ||, so a free picture opens at once only while enter ads
        // are also off.
        if (task.executeStatus != ExecuteStatus.None || unlocked ||
            task.diamondPrice <= 0 && !AdsFlags.enterAdEnabled || listener.isTaskAdShown(task.id, false)
        ) {
            TaskDetailDialog.openRecommendTask(dialog, task)
        } else {
            // Every other case goes through the listener's unlock flow instead of opening.
            listener.onTaskUnlockClicked(0, task, dialog.source)
        }
    }
}
