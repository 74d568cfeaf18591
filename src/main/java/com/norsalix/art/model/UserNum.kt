/*
 * Holds one integer count, mapped to the JSON key num and defaulting to zero.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class UserNum(
    @JsonField(name = ["num"])
    var num: Int = 0,
)
