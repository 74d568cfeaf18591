/*
 * Body of a push request: a message payload, a time-to-live and the target registration ids,
 * written under snake_case JSON keys.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class PushItem(
    var data: MsgItem = MsgItem(),
    @JsonField(name = ["time_to_live"])
    var timeToLive: Long = 0,
    @JsonField(name = ["registration_ids"])
    var registrationIds: List<String> = listOf(),
)
