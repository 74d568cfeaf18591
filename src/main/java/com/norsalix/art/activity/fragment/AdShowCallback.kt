package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * Unlock ad of the princess event dialog: shows the ad once it has loaded; a reward hands the task
 * id to the dialog's callback, a failed load restores the arrow and says so.
 */
class AdShowCallback(
    private val fragment: PrincessEventUnlockDialogFragment,
    private val activity: FragmentActivity
) : AdManager.AdEventListener() {

    private var rewarded = false

    override fun onAdLoaded() {
        fragment.showArrowHideLoading()
        fragment.adManager.show(activity, this)
    }

    override fun onAdError(message: String?) {
        fragment.showArrowHideLoading()
        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show()
    }

    /** The ad space reports a failed load (or its timeout) this way; it goes on to the handler above. */
    override fun onAdFailed(code: Int, message: String?) = onAdError(message)

    override fun onUserRewarded(amount: Int, type: String?) {
        rewarded = true
    }

    override fun onAdClosed() {
        // The task opens only when a reward came before the close.
        if (!rewarded) return
        rewarded = false
        val taskId = fragment.arguments?.getString("task_id") ?: return
        fragment.loadCallback?.invoke(taskId)
        fragment.dismissAllowingStateLoss()
    }
}
