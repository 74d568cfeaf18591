package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of ColorApi.getDailyList: one page of daily items.
 */
@JsonObject
data class DailyItemList(
    @JsonField(name = ["daily_list"])
    var dailyItemList: List<DailyItem> = emptyList()
)
