package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getRecommendTaskList: the tasks recommended after one task, with the same keys
 * as PaintingTaskBriefList.
 */
@JsonObject
data class RecTaskBriefList(
    @JsonField(name = ["color_list"]) var fullList: List<PaintingTaskBrief>? = null,
    @JsonField(name = ["flow_url"]) var transferUrl: String? = null,
    @JsonField(name = ["flow_img"]) var transferImg: String? = null,
    @JsonField(name = ["flow_index"]) var transferIndex: Int = 0
)
