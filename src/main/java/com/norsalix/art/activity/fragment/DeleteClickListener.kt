/*
 * Handles the confirmed deletion of the task shown in the detail dialog, then logs a delete click
 * event whether or not a task was present. The task id is locked in PaintingTaskManager.syncLock
 * before any delete runs, and an id that is already locked is skipped with a warning. With no
 * cached repository, DeleteTaskAction runs by id. With one, the repository's animation is stopped,
 * its live data is set to loading, and the delete runs against the repository.
 * DeleteResultCallback, wrapped with the dialog model in a DelegatingCallback, receives the
 * outcome.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.DeleteTaskAction
import com.ixvonix.lib.DelegatingCallback
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.RestartTask
import com.ixvonix.lib.SaveTaskResourceObserver
import com.ixvonix.lib.Resource
import com.norsalix.art.model.PaintingTask
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import com.ixvonix.lib.AppLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.internal.operators.single.SingleCreate
import com.ixvonix.lib.ToastHelper
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.coloring.color.number.paint.princess.R

class DeleteClickListener(private val activity: FragmentActivity,
                          private val dialog: TaskDetailDialog
) : DeleteConfirmDialog.DeleteConfirmListener {
    override fun onConfirm() {
        val task = dialog.task
        if (task != null) {
            // A task with no brief in the store counts as not UGC-owned, so keepUgc becomes true
            // for it.
            val isUGC = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)?.ugcOwn ?: false
            val model = dialog.model
            val taskId = task.id
            val keepUgc = !isUGC
            val callback = DeleteResultCallback(activity, dialog)
            val listener = DelegatingCallback(model, callback)
            AppLog.debug(PaintingTaskManager.TAG, "deleteTask: $taskId")
            // A task that is already being processed is not deleted again
            if (PaintingTaskManager.syncLock.isLocked(taskId)) {
                AppLog.warning(PaintingTaskManager.TAG, "deleteTask: cancel, the task is in processing")
            } else {
                val loader = PaintingTaskManager.paintingTaskCache[taskId] as PaintingTaskRepository?
                PaintingTaskManager.syncLock.lock(taskId)
                if (loader == null) {
                    val source = SingleCreate(DeleteTaskAction(taskId, keepUgc)).subscribeOn(Schedulers.io())
                    // subscribeOn moves the delete onto the io pool, and SingleObserveOn delivers
                    // the Boolean result on the main thread.
                    SingleObserveOn(source, AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Boolean> {
                        // Reports the result, refreshes the lists holding the task and unlocks it.
                        val result = RestartTask(listener, taskId, false, null, taskId)

                        // The Disposable is not kept, so this delete cannot be cancelled from
                        // here.
                        override fun onSubscribe(d: Disposable) {}

                        override fun onSuccess(t: Boolean) = result.onSuccess(t)

                        override fun onError(e: Throwable) = result.onFailure(e)
                    })
                } else {
                    val loaderCallback = RestartTask(listener, taskId, true, loader, taskId)
                    // A cached repository with an empty task id is reported as onSuccess(false)
                    // without running DeleteTaskAction.
                    if (TextUtils.isEmpty(loader.taskId)) {
                        loaderCallback.onSuccess(false)
                    } else {
                        // Any animation still running for the repository is stopped before its
                        // data is replaced.
                        val disposable = loader.animDisposable
                        if (disposable != null && !disposable.isDisposed) {
                            disposable.dispose()
                        }
                        // The current value is captured before the loading state overwrites it, so
                        // SaveTaskResourceObserver can receive it.
                        val previous = loader.taskLiveData.value
                        loader.taskLiveData.value = Resource.ResourceFactory.loading(null) as Resource<PaintingTask>
                        val source = SingleCreate(DeleteTaskAction(loader, keepUgc)).subscribeOn(Schedulers.io())
                        SingleObserveOn(source, AndroidSchedulers.mainThread())
                                .subscribe(SaveTaskResourceObserver(loader, previous, loaderCallback))
                    }
                }
            }
        }
        // Runs on every confirm, including when no task is set or the lock skipped the delete; a
        // suffix of "_x" gives "MyWorks_x_onClick".
        val eventName = "MyWorks${dialog.getWindowSuffix()}_onClick"
        EventLogger.logEvent(BundleFactory.bundleOf("button", "delete"), eventName)
    }

    override fun onCancel() {}

    /**
     * Success dismisses the dialog even if its state was already saved; failure shows a toast and
     * logs an error event.
     */
    class DeleteResultCallback(private val activity: FragmentActivity,
                               private val dialog: TaskDetailDialog
    ) : PaintingTaskManager.RefreshListener {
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
