package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.DeleteTaskAction
import com.ixvonix.lib.DeleteTaskListener
import com.ixvonix.lib.DeleteTaskObserver
import com.ixvonix.lib.LoaderDeleteAction
import com.ixvonix.lib.LoaderDeleteCallback
import com.ixvonix.lib.LoaderDeleteObserver
import com.ixvonix.lib.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleCreate
import com.ixvonix.lib.TaskResource
import com.ixvonix.lib.ToastHelper
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * Confirm-dialog listener that deletes the task shown in the dialog, either directly or through
 * its active loader.
 */
class DeleteClickListener(private val activity: FragmentActivity,
                          private val dialog: TaskDetailDialog
) : DeleteConfirmDialog.DeleteConfirmListener {
    override fun onConfirm() {
        val task = dialog.task
        if (task != null) {
            // A task missing from the repository counts as not UGC-owned, so its UGC data is kept
            // on delete.
            val isUGC = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)?.ugcOwn ?: false
            val model = dialog.model
            val taskId = task.id
            val keepUgc = !isUGC
            val callback = DeleteResultCallback(activity, dialog)
            val listener = DeleteTaskListener(model, callback)
            Logger2.debug(PaintingTaskManager.TAG, "deleteTask: $taskId")
            // A task that is already being processed is not deleted again
            if (PaintingTaskManager.processingTaskIds.contains(taskId)) {
                Logger2.warn(PaintingTaskManager.TAG, "deleteTask: cancel, the task is in processing")
            } else {
                val loader = PaintingTaskManager.taskLoaders[taskId]
                PaintingTaskManager.processingTaskIds.add(taskId)
                // With no loader the delete runs as a plain job on the io scheduler and reports
                // back on the main thread.
                if (loader == null) {
                    val source = SingleCreate(DeleteTaskAction(taskId, keepUgc)).subscribeOn(Schedulers.io())
                    SingleObserveOn(source, AndroidSchedulers.mainThread()).subscribe(DeleteTaskObserver(taskId, listener))
                } else {
                    val loaderCallback = LoaderDeleteCallback(listener, taskId, loader)
                    // A loader with no file path has nothing on disk, so the callback gets false
                    // straight away without starting a job.
                    if (TextUtils.isEmpty(loader.filePath)) {
                        loaderCallback.onSuccess(false)
                    } else {
                        val disposable = loader.disposable
                        // The loader's running work is disposed first so it cannot write task data
                        // while the delete runs.
                        if (disposable != null && !disposable.isDisposed()) {
                            disposable.dispose()
                        }
                        // The previous value is handed to the observer, and task data is cleared
                        // to an empty resource while the delete is pending.
                        val previous = loader.taskData.value
                        loader.taskData.value = TaskResource.create(null)
                        val source = SingleCreate(LoaderDeleteAction(loader, keepUgc)).subscribeOn(Schedulers.io())
                        SingleObserveOn(source, AndroidSchedulers.mainThread())
                                .subscribe(LoaderDeleteObserver(loader, previous, loaderCallback))
                    }
                }
            }
        }
        // The delete event is logged even when the dialog has no task or the delete was skipped.
        val eventName = "MyWorks${dialog.getWindowSuffix()}_onClick"
        EventLogger.logEvent(BundleFactory.bundleOf("button", "delete"), eventName)
    }

    override fun onCancel() {}

    class DeleteResultCallback(private val activity: FragmentActivity,
                               private val dialog: TaskDetailDialog
    ) : PaintingTaskManager.RefreshListener {
        /**
         * On success the dialog closes; on failure it stays open, shows a toast and logs an error
         * event.
         */
        override fun onStateChanged(success: Boolean) {
            if (success) {
                dialog.dismissAllowingStateLoss()
            } else {
                ToastHelper.makeText(activity, R.string.toast_message_delete_task_fail, Toast.LENGTH_SHORT).show()
                EventLogger.logEvent(BundleFactory.bundleOf("type", "Delete task failed"),
                        "ErrorMessage_onCreate")
            }
        }
    }
}
