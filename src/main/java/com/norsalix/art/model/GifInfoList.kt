/*
 * Wraps the GifInfo entries found under the JSON key "gif_list", empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class GifInfoList (
    @JsonField(name = ["gif_list"])
    var gifList: List<GifInfo> = emptyList()
)
