/*
 * Passes the badgeImgPoster of the event held in badgeInfo to BadgeEventActivity.shareBadge; a
 * null event passes null.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.yp3
import com.norsalix.art.model.BadgeEventInfo

class DeveloperBadgePosterJob(
    private val activity: DeveloperActivity,
    private val badgeInfo: yp3<BadgeEventInfo>,
) {

    suspend fun run() {
        val data = badgeInfo.b
        BadgeEventActivity.shareBadge(activity, data?.badgeImgPoster)
    }
}
