/*
 * Models one gif entry read from JSON: string fields default to "", parentKey defaults to null,
 * and theme holds a nested object. isValidType accepts only the seven type codes listed in the
 * companion.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class GifInfo(
    @JsonField(name = ["id"])
    var id: String = "",

    @JsonField(name = ["title"])
    var title: String = "",

    @JsonField(name = ["type"])
    var gifType: Int = 0,

    @JsonField(name = ["gif"])
    var gifImg: String = "",

    @JsonField(name = ["reference_key"])
    var referenceKey: String = "",

    @JsonField(name = ["parent_key"])
    var parentKey: String? = null,

    @JsonField(name = ["url"])
    var url: String? = "",

    @JsonField(name = ["priority"])
    var priority: Int = 0,

    @JsonField(name = ["theme"])
    var theme: GifInfoTheme = GifInfoTheme()
) {
    /**
     * The default type of 0, used when "type" is missing, falls to else and returns false, as do
     * unlisted codes such as 4 or 12.
     */
    fun isValidType(): Boolean {
        return when (gifType) {
            GIF_INFO_TYPE_STORE,
            GIF_INFO_TYPE_THEME,
            GIF_INFO_TYPE_QUESTIONNAIRE,
            GIF_INFO_TYPE_APK,
            GIF_INFO_TYPE_EVENT,
            GIF_INFO_TYPE_BADGE,
            GIF_INFO_TYPE_CATEGORY -> true
            else -> false
        }
    }

    companion object {
        /**
         * The codes are not contiguous (4–10 and 12–15 are undefined here), so any new code needs
         * a matching branch in isValidType.
         */
        const val GIF_INFO_TYPE_STORE = 1
        const val GIF_INFO_TYPE_THEME = 2
        const val GIF_INFO_TYPE_QUESTIONNAIRE = 3
        const val GIF_INFO_TYPE_APK = 11
        const val GIF_INFO_TYPE_EVENT = 16
        const val GIF_INFO_TYPE_BADGE = 17
        const val GIF_INFO_TYPE_CATEGORY = 18
    }
}
