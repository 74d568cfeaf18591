/*
 * Describes one reward by a kind code and an amount; Gson and the JsonField mapper both use the
 * names type and value, while isAlreadyGet has no JsonField.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class NewsReward(
    @SerializedName("type")
    @JsonField(name = ["type"])
    var type: Int = -1,
    @SerializedName("value")
    @JsonField(name = ["value"])
    var value: Int = 0,
    /**
     * If true, received
     */
    var isAlreadyGet: Boolean = false
) {
    /**
     * Kind codes for type; the default of -1 matches none of them.
     */
    companion object {
        const val REWARD_HINT = 0
        const val REWARD_AD_TICKET = 1
        const val REWARD_PROPS = 2
        const val REWARD_COUPON = 3
    }
}
