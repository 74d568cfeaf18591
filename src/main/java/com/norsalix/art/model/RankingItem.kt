package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * One leaderboard of CommonApi.getRankingList: its key (for getRankingResourceList), its name,
 * comment, banner image and next update time. icon is the drawable the ranking tab shows; the
 * server does not send it.
 */
@JsonObject
data class RankingItem(
    @JsonField(name = ["key"])
    var key: String? = null,
    @JsonField(name = ["name"])
    var name: String? = null,
    @JsonField(name = ["comment"])
    var comment: String? = null,
    @JsonField(name = ["banner"])
    var banner: String? = null,
    @JsonField(name = ["update_time"])
    var updateTime: String? = null,
    var icon: Int = 0
)
