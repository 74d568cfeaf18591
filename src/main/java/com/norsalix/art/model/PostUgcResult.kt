/*
 * Result model that LoganSquare fills from the id, finish, preview_finish and created_at keys.
 * Every property has a default, so its mapper can build it with no arguments.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class PostUgcResult(
        @JsonField(name = ["id"]) var id: String = "",
        @JsonField(name = ["finish"]) var finish: String = "",
        @JsonField(name = ["preview_finish"]) var previewFinish: String = "",
        @JsonField(name = ["created_at"]) var createdAt: Long = 0
    )
