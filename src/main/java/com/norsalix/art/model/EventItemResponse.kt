/*
 * Wraps one event found under the JSON key event, which stays null when that key is absent.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventItemResponse (
    @JsonField(name = ["event"]) var eventItem: EventItem? = null
)
