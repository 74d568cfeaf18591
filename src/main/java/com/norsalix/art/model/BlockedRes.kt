/*
 * Holds the color_list strings in blockedList, with an empty default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class BlockedRes(
    @JsonField(name = ["color_list"])
    var blockedList: List<String> = emptyList()
)
