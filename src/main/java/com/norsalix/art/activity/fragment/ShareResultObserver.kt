/*
 * Receives the outcome of a share Completable for the task detail dialog and hands the
 * subscription's Disposable to the dialog as imageDisposable. Both success and failure end by
 * refreshing the dialog's button visibility.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BundleFactory
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R

class ShareResultObserver(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog
) : CompletableObserver {

    override fun onComplete() {
        dialog.updateButtonVisibility()
    }

    /**
     * On failure it shows the share-failed toast, logs the message under the dialog's tag, reports
     * the throwable and records an ErrorMessage_onCreate analytics event.
     */
    override fun onError(e: Throwable) {
        ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show()
        AppLog.log(TaskDetailDialog.TAG, e.message.toString())
        ErrorReporter.report(e)
        dialog.updateButtonVisibility()
        val bundle = BundleFactory.bundleOf("type", "Failed to share image")
        EventLogger.logEvent(bundle, "ErrorMessage_onCreate")
    }

    override fun onSubscribe(d: Disposable) {
        dialog.imageDisposable = d
    }
}
