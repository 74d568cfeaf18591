/*
 * Maps the action dialog's results on the painting screen: success starts auto-paint and failure
 * does nothing.
 */
package com.norsalix.art.activity

import android.view.View
import com.ixvonix.lib.ActionCallback
import com.ixvonix.lib.BucketCallback
import com.ixvonix.lib.DelayedRunnable

class PaintingTaskDialogCallback(private val activity: PaintingTaskActivity) : ActionCallback {
    override fun onSuccess() {
        activity.startAutoPaint()
    }

    override fun onFailure() {
        // no-op
    }

    /**
     * If the full ad is loaded, the exit dialog is dismissed and the interstitial is shown.
     * Otherwise loading starts, the dialog's loading view appears, and DelayedRunnable is posted
     * on loadingOverlay 5000 ms later.
     */
    override fun onCancel() {
        activity.apply {
            if (isFullAdLoaded()) {
                exitDialog?.dismissAllowingStateLoss()
                interstitialAd.show(activity, BucketCallback(activity, 2))
            } else {
                loadExitAd()
                exitDialog?.loadingView?.visibility = View.VISIBLE
                loadingOverlay?.postDelayed(DelayedRunnable(activity, 0), 5000)
            }
        }
    }
}
