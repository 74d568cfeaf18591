/*
 * Holds paint bucket state: an id, a progress value and two reward flags bound to JSON keys;
 * autoPainting carries no JSON name, so parsing with the JsonField mapper leaves it at false.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class PaintBuckInfo(
    @SerializedName("id")
    @JsonField(name = ["id"])
    var id: String = "",
    @SerializedName("bucket_progress")
    @JsonField(name = ["bucket_progress"])
    var progress: Float = 0f,
    @SerializedName("show_double_reward")
    @JsonField(name = ["show_double_reward"])
    var alreadyDoubleReward: Boolean = false,
    @SerializedName("is_upgrade_reward")
    @JsonField(name = ["is_upgrade_reward"])
    var upgradeReward: Boolean = false,
    var autoPainting: Boolean = false
)
