/*
 * Pairs a badge name with whether that badge has been received.
 */
package com.norsalix.art.model

data class DailyBadgeStatusInfo(
    val badgeName: String = "",
    var received: Boolean = false
)
