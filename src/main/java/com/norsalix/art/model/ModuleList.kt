/*
 * Holds the modules read from the JSON key module_list, with an empty list when the key is absent.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleList(
    @JsonField(name = ["module_list"])
    var modulesList: List<Module> = listOf()
) {
    override fun toString(): String {
        return "ModuleList(modulesList=$modulesList)"
    }
}
