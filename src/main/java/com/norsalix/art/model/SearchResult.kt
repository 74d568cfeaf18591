/*
 * Holds search keywords, tag hits and two lists of painting briefs; searchList maps to the
 * color_list key, and defaults allow building with no arguments.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SearchResult(
    @JsonField(name = ["keywords"])
    var keywords: String = "",
    @JsonField(name = ["color_list"])
    var searchList: List<PaintingTaskBrief> = ArrayList(),
    @JsonField(name = ["hit_list"])
    var hitList: List<TagResource> = emptyList(),
    @JsonField(name = ["rec_list"])
    var recList: List<PaintingTaskBrief> = ArrayList()
)
