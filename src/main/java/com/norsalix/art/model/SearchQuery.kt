/*
 * Holds search keywords and a myWork string list; the defaults let the mapper build it with no
 * arguments.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SearchQuery(
    @JsonField(name = ["myWork"])
    var myWork: List<String> = emptyList(),
    @JsonField(name = ["keywords"])
    var keywords: String = ""
)
