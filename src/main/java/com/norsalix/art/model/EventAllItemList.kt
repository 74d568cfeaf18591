/*
 * Holds the event items that LoganSquare reads from and writes to the JSON field event_list.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventAllItemList(
    @JsonField(name = ["event_list"])
    var eventItemList: List<EventItem> = listOf(),
)
