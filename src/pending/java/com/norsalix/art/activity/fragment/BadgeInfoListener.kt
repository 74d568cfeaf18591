/*
 * Opens a BadgeDetailFragment for the badge of a clicked banner, created with true as its second
 * argument and shown through the activity's support fragment manager under the tag
 * badge_quest_detail.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.BadgeInfo
import com.ixvonix.lib.TaskBannerAdapter

internal class BadgeInfoListener(private val activity: FragmentActivity) :
    TaskBannerAdapter.BannerClickListener {

    override fun onBannerClick(badgeInfo: BadgeInfo) {
        val detailFragment =
            BadgeDetailFragment.Factory.newInstance(badgeInfo, true)
        detailFragment.show(activity.supportFragmentManager, "badge_quest_detail")
    }
}
