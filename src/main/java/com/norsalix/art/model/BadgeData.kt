/*
 * Wraps one optional Badge under the JSON key "badge"; it stays null until set.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class BadgeData(@JsonField(name = ["badge"])
                     var badge: Badge? = null) {

}
