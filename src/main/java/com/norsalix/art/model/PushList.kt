/*
 * Wraps a list of push items under the pushList property.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class PushList(
    var pushList: List<PushItem> = listOf(),
)
