/*
 * Describes one content module read from JSON: an id, a title, an integer type code, an optional
 * banner image and a list of painting-task briefs. The companion constants name the type codes.
 * The helper methods and priority read only moduleType to classify a module or rank it.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class Module(
        @JsonField(name = ["id"])
        var id: String = "",
        @JsonField(name = ["title"])
        var title: String = "",
        @JsonField(name = ["moduleType"])
        var moduleType: Int = MODULE_TYPE_INVALID,
        @JsonField(name = ["banner_img"])
        var moduleImage: String? = null,
        @JsonField(name = ["items"])
        var items: List<PaintingTaskBrief> = listOf(),
) {

    companion object {

        /**
         * This is the default when the JSON has no moduleType. None of the classification helpers
         * below match it.
         */
        const val MODULE_TYPE_INVALID = -1
        const val MODULE_TYPE_MEMBER = 0
        const val MODULE_TYPE_SQUARE = 1
        const val MODULE_TYPE_BANNER = 2
        const val MODULE_TYPE_HOT = 3
        const val MODULE_TYPE_DAILY = 4
        const val MODULE_TYPE_WALLPAPER = 5

        const val MODULE_TYPE_SQUARE_DIAMOND = 6

        const val MODULE_TYPE_APK = 8
        const val MODULE_TYPE_DESIGNER = 9
        const val MODULE_TYPE_EVENT = 10
        const val MODULE_TYPE_BLIND = 11

        const val MODULE_TYPE_SQUARE_VERTICAL = 10000

    }

    /**
     * Daily modules get Int.MIN_VALUE and every other type gets 0, so an ascending sort by
     * priority puts daily modules first.
     */
    val priority: Int
        get() {
            return when (moduleType) {
                MODULE_TYPE_DAILY -> Int.MIN_VALUE
                else -> 0
            }
        }

    fun isEventContent(): Boolean {
        return moduleType == MODULE_TYPE_EVENT
    }

    /**
     * Only the member, hot, daily and wallpaper types count. Square, banner and the other types
     * return false.
     */
    fun isPaintingTaskContent(): Boolean {
        return moduleType == MODULE_TYPE_MEMBER
                || moduleType == MODULE_TYPE_HOT
                || moduleType == MODULE_TYPE_DAILY
                || moduleType == MODULE_TYPE_WALLPAPER
    }

    fun isPaintingAPK(): Boolean {
        return moduleType == MODULE_TYPE_APK
    }
}
