/*
 * Holds the FbEventItem entries mapped to the "fb_event_list" JSON key, empty when the key is
 * absent.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class FbEventItemList(
        @JsonField(name = ["fb_event_list"])
        var fbEventItemList: List<FbEventItem> = emptyList()
) {

    fun getFbEventList(): List<FbEventItem> {
        return fbEventItemList
    }
}
