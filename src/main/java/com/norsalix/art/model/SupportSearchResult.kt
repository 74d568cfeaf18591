/*
 * Holds one integer read from the JSON key result, which stays 0 when the key is absent.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SupportSearchResult(
    @JsonField(name = ["result"])
    var result: Int = 0
) {
    override fun toString(): String {
        return "SupportSearchResult(result=$result)"
    }
}
