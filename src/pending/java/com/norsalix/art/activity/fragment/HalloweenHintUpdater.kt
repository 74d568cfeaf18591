/*
 * Ignores its count argument and reads the completed-hint count, defaulting to 0, and the
 * completed-id set from preferences; the picture count is the set's size.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.PreferenceUtils

/**
 * Refreshes the Halloween banner's hint and picture counters from preferences.
 */
class HalloweenHintUpdater(private val activity: FragmentActivity, private val fragment: PaintingTaskListContainerFragment) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        val completeHintCount = PreferenceUtils.getInt(activity, 0, "prefHalloweenCompleteHintCount")
        val completeIdSet = PreferenceUtils.getStringSet(activity, "prefHalloweenCompleteIdSet")
        val picsCount = completeIdSet.size
        // Without a banner view, both values are read but not shown.
        val bannerView = fragment.colorTaskBannerView
        bannerView?.setHintCount(completeHintCount)
        bannerView?.setPicsCount(picsCount)
    }
}
