/*
 * Holds the badge entries, with an empty list when the key is absent.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class BadgeList(
    @JsonField(name = ["badge_list"])
    var badgeList: List<Badge> = emptyList()
)
