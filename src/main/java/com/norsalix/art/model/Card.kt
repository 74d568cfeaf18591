/*
 * Card holds one item read from JSON, with its snake_case keys mapped for both LoganSquare and
 * Gson, and builds a report Bundle from its type. getReportBundle combines two lookups on the type
 * string. getTypeName gives the "type" value, and getReportKeyNamePair gives a second entry keyed
 * by kind and holding referenceKey.
 */
package com.norsalix.art.model

import android.os.Bundle
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class Card (
    @JsonField var id: String? = null,
    @JsonField var name: String? = null,
    @JsonField var type: String? = null,
    @JsonField var card: String? = null,

    @SerializedName("ori_layout")
    @JsonField(name = ["ori_layout"]) var oriLayout: Int = 0,

    @SerializedName("reference_key")
    @JsonField(name = ["reference_key"]) var referenceKey: String? = null,

    @SerializedName("reference_name")
    @JsonField(name = ["reference_name"]) var referenceName: String? = null,

    @SerializedName("parent_key")
    @JsonField(name = ["parent_key"]) var moduleKey: String? = null,

    @JsonField var url: String? = null,
    @JsonField var priority: Int = 0
) {

    /**
     * Type: 2 => Theme, 12 => Tag, 4 => Category
     */
    private fun getReportKeyNamePair(): Pair<String, String> {
        // Types "2" and "11" both report under "themeName", although getTypeName names "11" as
        // "ad". A missing referenceKey becomes an empty value, and any other type gives an empty
        // key and value.
        return when (type) {
            "2", "11" -> Pair("themeName", referenceKey ?: "")
            "4" -> Pair("category", referenceKey ?: "")
            "12" -> Pair("tagName", referenceKey ?: "")
            else -> Pair("", "")
        }
    }

    /**
     * Any other type, including null, is named "ad".
     */
    private fun getTypeName(): String {
        return when(type) {
            "2" -> "theme"
            "4" -> "category"
            "12" -> "tag"
            else -> "ad"
        }
    }

    /**
     * For example, type "4" with referenceKey "k" gives type="category" and category="k". An
     * unmatched type still puts its empty pair into the Bundle.
     */
    fun getReportBundle(): Bundle {
        return Bundle().apply {
            putString("type", getTypeName())
            val reportKeyNamePair = getReportKeyNamePair()
            putString(reportKeyNamePair.first, reportKeyNamePair.second)
        }
    }
}
