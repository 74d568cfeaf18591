/*
 * Hands this activity and the event's poster image to BadgeEventActivity.shareBadge.
 */
package com.norsalix.art.activity

import com.norsalix.art.model.BadgeEventInfo

suspend fun BadgeEventActivity.badgePosterCoroutine(badgeEventInfo: BadgeEventInfo) {
    BadgeEventActivity.shareBadge(this, badgeEventInfo.badgeImgPoster)
}
