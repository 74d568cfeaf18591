package com.norsalix.art.activity

import com.ixvonix.lib.BooleanHolder
import com.ixvonix.lib.NativeAdManager
import com.norsalix.art.model.PaintingTaskBrief

class SearchActivityUnlockResultCallback(
    private val activity: SearchActivity,
    private val holder: BooleanHolder,
    private val brief: PaintingTaskBrief
) : NativeAdManager.Callback() {
    override fun onComplete() {
        activity.hideLoadingWhenReady(false)
        // Opens the task only if onError set holder first; otherwise completion just hides
        // loading.
        if (holder.value) {
            activity.openTask(brief)
        }
    }

    override fun onError(code: Int, message: String?) {
        holder.value = true
        activity.markEnterAdShown(brief, false)
    }
}
