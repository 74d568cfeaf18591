package com.norsalix.art.activity

import com.ixvonix.lib.NativeAdManager
import com.norsalix.art.model.PaintingTaskBrief

class SearchActivityRetryCallback(
    private val activity: SearchActivity,
    private val brief: PaintingTaskBrief
) : NativeAdManager.Callback() {
    /**
     * Opens the saved brief once the ad closes.
     */
    override fun onAdClosed() {
        activity.openTask(brief)
    }
}
