/*
 * Holds two Int counts that Gson maps from the JSON keys hint and adcard.
 */
package com.norsalix.art.model

import com.google.gson.annotations.SerializedName

data class RewardsInfo(
    @SerializedName("hint")
    val hint: Int = 0,
    @SerializedName("adcard")
    val adcard: Int = 0
)
