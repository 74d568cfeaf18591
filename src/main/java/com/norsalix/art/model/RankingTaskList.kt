package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getRankingResourceList: the pictures of one leaderboard, in rank order.
 */
@JsonObject
data class RankingTaskList(
    @JsonField(name = ["color_list"])
    var resources: List<PaintingTaskBrief>? = null
)
