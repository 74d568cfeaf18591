package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Ends the GIF share of the task detail dialog: the progress goes away either way, and a failure is
 * reported with a toast.
 */
class GifShareObserver(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : CompletableObserver {

    override fun onSubscribe(d: Disposable) {
        dialog.imageDisposable = d
    }

    override fun onComplete() {
        dialog.hideProgress()
    }

    override fun onError(e: Throwable) {
        dialog.hideProgress()
        ErrorReporter.report(e)
        ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show()
    }
}
