package com.norsalix.art.activity

import kotlin.jvm.internal.Ref
import com.ixvonix.lib.NativeAdManager
import com.norsalix.art.model.PaintingTaskBrief

class SearchActivityUnlockResultCallback(
    private val activity: SearchActivity,
    private val holder: Ref.BooleanRef,
    private val brief: PaintingTaskBrief
) : NativeAdManager.Callback() {
    override fun onComplete() {
        activity.hideLoadingWhenReady(false)
        // Opens the task only if onError set holder first; otherwise completion just hides
        // loading.
        if (holder.element) {
            activity.openTask(brief)
        }
    }

    override fun onError(code: Int, message: String?) {
        holder.element = true
        activity.markEnterAdShown(brief, false)
    }
}
