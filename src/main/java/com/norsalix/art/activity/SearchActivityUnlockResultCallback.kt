package com.norsalix.art.activity

import kotlin.jvm.internal.Ref
import com.ixvonix.lib.AdManager
import com.norsalix.art.model.PaintingTaskBrief

class SearchActivityUnlockResultCallback(
    private val activity: SearchActivity,
    private val holder: Ref.BooleanRef,
    private val brief: PaintingTaskBrief
) : AdManager.AdEventListener() {
    override fun onAdClosed() {
        activity.hideLoadingWhenReady(false)
        // Opens the task only if onUserRewarded set holder first; otherwise completion just hides
        // loading.
        if (holder.element) {
            activity.openTask(brief)
        }
    }

    override fun onUserRewarded(code: Int, message: String?) {
        holder.element = true
        activity.markEnterAdShown(brief, false)
    }
}
