/*
 * Handles the rewarded-ad load started by AdUnlockPurchaseCallback, using a SerializableBoolean
 * shared with that caller.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.NativeAdManager
import com.ixvonix.lib.SerializableBoolean
import com.norsalix.art.model.PaintingTaskBrief

internal class AdUnlockRetryCallback(
        private val fragment: PaintingTaskListFragment,
        private val flag: SerializableBoolean,
        private val listener: PaintingTaskListClickListener,
        private val brief: PaintingTaskBrief) : NativeAdManager.Callback2() {

    override fun onSuccess() {
        fragment.showLoading(false)
        // The loading indicator is hidden on every success, but the unlock continues only when the
        // shared flag is true. This callback's onError is one place that sets it.
        if (flag.value) {
            listener.proceedWithUnlock(brief, true)
        }
    }

    override fun onError(i: Int, s: String?) {
        flag.value = true
        listener.markEnterAdShown(brief, false)
    }
}
