/*
 * Identifies an owner by id, display name and avatar, all kept as text and empty by default; Gson
 * and the JsonField mapper use the same JSON names.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class Owner(
    @SerializedName("id")
    @JsonField(name = ["id"])
    var id: String = "",
    @SerializedName("name")
    @JsonField(name = ["name"])
    var name: String = "",
    @SerializedName("avatar")
    @JsonField(name = ["avatar"])
    var avatar: String = ""
)
