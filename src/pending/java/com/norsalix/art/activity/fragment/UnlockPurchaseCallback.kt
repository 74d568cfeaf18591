/*
 * Follows the same flow as AdUnlockPurchaseCallback, but with an injected AdLoader and no shared
 * flag. An error shows a short failure toast. Success loads an ad through adLoader with an
 * UnlockRetryCallback for the same fragment, listener and brief, then logs an unlock event for
 * category_pic.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.NativeAdManager
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief

internal class UnlockPurchaseCallback(
    private val adLoader: AdLoader,
    private val activity: FragmentActivity,
    private val fragment: PaintingTaskListFragment,
    private val listener: PaintingTaskListClickListener,
    private val brief: PaintingTaskBrief,
) : NativeAdManager.Callback2() {

    override fun onError(s: String?) {
        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show()
    }

    override fun onSuccess(data: Any?) {
        adLoader.load(activity, UnlockRetryCallback(fragment, listener, brief))
        EventLogger.logUnlockAd("category_pic")
    }
}
