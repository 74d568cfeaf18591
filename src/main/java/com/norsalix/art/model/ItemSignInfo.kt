/*
 * Gson-mapped check-in day whose list item type depends on its day number.
 */
package com.norsalix.art.model

import com.ixvonix.lib.MultiTypeItem
import com.google.gson.annotations.SerializedName

data class ItemSignInfo(
    @SerializedName("checkin_days") val dayIndex: Int = 0,
    @SerializedName("reward_hint") val hintCount: Int = 0,
    @SerializedName("reward_adcard") val adCount: Int = 0,
    var ivBgResId: Int = 0,
    var iconResId: Int = 0,
    var status: Int = 0

) : MultiTypeItem {
    /**
     * Day 7 gives type 1, and every other day, including the default 0, gives type 0.
     */
    override val itemType: Int
        get() = if (dayIndex == 7) 1 else 0
}
