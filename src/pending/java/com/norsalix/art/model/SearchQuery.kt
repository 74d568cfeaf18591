package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Body of CommonApi.search: the typed keywords, and the hot words the screen shows, which the
 * server uses for recommendations when the keywords are empty.
 */
@JsonObject
data class SearchQuery(
    @JsonField(name = ["keywords"])
    var keywords: String = "",
    @JsonField(name = ["hot_words"])
    var hotWords: List<String> = emptyList()
)
