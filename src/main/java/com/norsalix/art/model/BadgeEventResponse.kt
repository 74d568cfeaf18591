/*
 * Holds the optional event object read from a badge event response.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class BadgeEventResponse(
    @JsonField(name = ["event"])
    var badgeEventInfo: BadgeEventInfo? = null
)
