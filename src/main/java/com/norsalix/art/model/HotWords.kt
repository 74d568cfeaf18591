package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getHotWordsList: the hot search words, each a name to show and the key it
 * searches for.
 */
@JsonObject
class HotWords(
    @JsonField(name = ["hot_list"])
    var hotWords: List<HotWord> = emptyList()
)
