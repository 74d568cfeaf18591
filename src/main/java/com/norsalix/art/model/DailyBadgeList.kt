/*
 * Wraps the list of daily badges held under the badge_list JSON key, which defaults to empty.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class DailyBadgeList(
    @JsonField(name = ["badge_list"])
    @SerializedName("badge_list")
    var dailyBadgeList: ArrayList<DailyBadgeInfo> = arrayListOf(),
)
