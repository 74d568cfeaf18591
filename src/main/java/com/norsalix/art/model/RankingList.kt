package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getRankingList: the leaderboards of one layout.
 */
@JsonObject
data class RankingList(
    @JsonField(name = ["leaderboard_list"])
    var rankingList: List<RankingItem> = emptyList()
)
