/*
 * Data holder whose two fields map to the JSON keys myWork and vip. Both default to empty or zero,
 * so the mapper can build it with no arguments.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SimilarResourceQuery(
    @JsonField(name = ["myWork"])
    var myWork: List<String> = emptyList(),
    @JsonField(name = ["vip"])
    var vip: Int = 0,
) {
    override fun toString(): String {
        return "SimilarResourceQuery(myWork=$myWork, vip=$vip)"
    }
}
