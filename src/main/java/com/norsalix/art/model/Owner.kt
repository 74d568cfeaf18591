package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ixvonix.lib.rz3

/**
 * Every field defaults to an empty string, so a missing key leaves "" rather than null.
 */
@JsonObject
data class Owner(
    @rz3("id")
    @JsonField(name = ["id"])
    var id: String = "",
    @rz3("name")
    @JsonField(name = ["name"])
    var name: String = "",
    @rz3("avatar")
    @JsonField(name = ["avatar"])
    var avatar: String = ""
)
