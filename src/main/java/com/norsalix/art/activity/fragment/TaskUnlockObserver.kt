/*
 * Observes a Completable that unlocks one task. On completion it stores the brief as the
 * fragment's resumeBrief. If the fragment is still attached to an activity, it then uploads data
 * or prompts login with the tag type_unlock_task.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.CloudSyncManager
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import com.norsalix.art.model.PaintingTaskBrief

internal class TaskUnlockObserver(
        private val fragment: PaintingTaskListFragment,
        private val brief: PaintingTaskBrief) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {}

    /**
     * Errors are ignored, so resumeBrief only changes on completion.
     */
    override fun onError(e: Throwable) {}

    override fun onComplete() {
        fragment.resumeBrief = brief
        // A detached fragment still keeps resumeBrief but skips the upload.
        val attachedActivity = fragment.activity ?: return
        CloudSyncManager.uploadDataOrPromptLogin(attachedActivity, "type_unlock_task")
    }
}
