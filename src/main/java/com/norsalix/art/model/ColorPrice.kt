package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ixvonix.lib.BooleanConstants
import com.google.gson.annotations.SerializedName

/**
 * Maps the "id" and "unit_price" JSON keys; a missing key keeps the default, so an absent price
 * reads as zero.
 */
@JsonObject
data class ColorPrice(
    @SerializedName("id")
    @JsonField(name = ["id"])
    var id: String = "",
    @SerializedName("unit_price")
    @JsonField(name = ["unit_price"])
    var unitPrice: Int = 0
) {
    // Colors only cost diamonds while the flag is on; the setter writes the unit price
    var diamondPrice: Int
        get() = if (BooleanConstants.FALSE_23) unitPrice else 0
        set(value) {
            // Setting writes unitPrice even while the getter returns 0, so a later flag change
            // exposes it.
            unitPrice = value
        }
}
