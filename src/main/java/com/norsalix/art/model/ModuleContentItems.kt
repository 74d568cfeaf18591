/*
 * Wraps the list of painting-task briefs under the items key. The list is empty by default.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleContentItems @JvmOverloads constructor(
        @JsonField(name = ["items"])
        var items: ArrayList<PaintingTaskBrief> = arrayListOf()
)
