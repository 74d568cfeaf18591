/*
 * Handles the ad load begun by UnlockPurchaseCallback, keeping its own flag instead of a shared
 * one.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.NativeAdManager
import com.norsalix.art.model.PaintingTaskBrief

internal class UnlockRetryCallback(
    private val fragment: PaintingTaskListFragment,
    private val listener: PaintingTaskListClickListener,
    private val brief: PaintingTaskBrief,
) : NativeAdManager.Callback2() {

    /**
     * Each instance starts with this false, so onSuccess proceeds with the unlock only after
     * onError has run on the same callback.
     */
    private var failed = false

    override fun onSuccess() {
        fragment.showLoading(false)
        if (failed) {
            listener.proceedWithUnlock(brief, true)
        }
    }

    override fun onError(i: Int, s: String?) {
        failed = true
        listener.markEnterAdShown(brief, false)
    }
}
