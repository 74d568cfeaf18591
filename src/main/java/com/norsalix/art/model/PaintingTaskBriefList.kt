/*
 * Holds a list of painting task briefs with a layout type, an optional recent list and optional
 * flow URL, image and index. Gson and LoganSquare read it under the same JSON keys. displayList
 * starts as the same list instance as fullList.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class PaintingTaskBriefList(
        @SerializedName("color_list") @JsonField(name = ["color_list"]) var fullList: List<PaintingTaskBrief> = emptyList(),
        @SerializedName("ori_layout") @JsonField(name = ["ori_layout"]) var taskType: Int = 0,
        @SerializedName("flow_url") @JsonField(name = ["flow_url"]) var transferUrl: String? = null,
        @SerializedName("recent_list") @JsonField(name = ["recent_list"]) var recentList: List<RecentTaskBrief>? = null,
        @SerializedName("flow_img") @JsonField(name = ["flow_img"]) var transferImg: String? = null,
        @SerializedName("flow_index") @JsonField(name = ["flow_index"]) var transferIndex: Int = 0
    ) {
    /**
     * Not a constructor parameter, so data-class equals, hashCode and toString ignore it. copy()
     * starts it again from the copied fullList. A later assignment to fullList does not change it.
     */
    var displayList: List<PaintingTaskBrief> = fullList
}
