package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * One daily card of ColorApi.getDailyList: its key and tag (1 bonus, 2 new, 3 vip, 4 popular), texts, layout and the pictures it
 * holds.
 */
@JsonObject
data class DailyItem(
    @SerializedName("key") @JsonField(name = ["key"]) var key: String? = null,
    @SerializedName("tag") @JsonField(name = ["tag"]) var tag: Int = 0,
    @SerializedName("brief") @JsonField(name = ["brief"]) var brief: String? = null,
    @SerializedName("description") @JsonField(name = ["description"]) var description: String? = null,
    @SerializedName("layout") @JsonField(name = ["layout"]) var layout: Int = 0,
    @SerializedName("item_total") @JsonField(name = ["item_total"]) var itemTotal: Int = 0,
    @SerializedName("task_list") @JsonField(name = ["task_list"]) var taskList: List<PaintingTaskBrief> = emptyList()
) {
    companion object {
        /** The tag's name for events: 1 bonus, 2 new, 3 vip, 4 popular (the list's tag images). */
        @JvmStatic
        fun getTagName(tag: Int): String = when (tag) {
            // Any other value, including the default 0 used when the key is missing, gives "none".
            1 -> "bonus"
            2 -> "new"
            3 -> "vip"
            4 -> "popular"
            else -> "none"
        }
    }
}
