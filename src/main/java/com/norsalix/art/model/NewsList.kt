/*
 * Wraps the news entries under a single news_list key, defaulting to an empty list when none is
 * given.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class NewsList(
        @SerializedName("news_list")
        @JsonField(name = ["news_list"])
        var list: List<NewsInfo> = emptyList()
)
