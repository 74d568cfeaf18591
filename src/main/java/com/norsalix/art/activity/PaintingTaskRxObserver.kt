/*
 * Redraws the activity's taskView when a Completable completes. On subscribe, the Disposable is
 * stored on the activity, and errors are ignored.
 */
package com.norsalix.art.activity

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

class PaintingTaskRxObserver(private val activity: PaintingTaskActivity) : CompletableObserver {
    override fun onComplete() {
        activity.run {
            taskView.invalidate()
        }
    }

    override fun onError(e: Throwable) {

    }

    override fun onSubscribe(d: Disposable) {
        activity.disposable = d
    }
}
