/*
 * Holds msgContent and pubId as strings, each defaulting to empty so a no-argument constructor
 * exists.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class MsgItem(var msgContent:String = "",
                   var pubId: String = ""){
    override fun toString(): String {
        return "MsgItem(msgContent=$msgContent, pubId=$pubId)"
    }
}
