/*
 * Wraps one CardEventInfo, read from and written to the JSON key event.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class CardEventResponse(
    @JsonField(name = ["event"])
    var cardEventInfo: CardEventInfo? = null
) {}
