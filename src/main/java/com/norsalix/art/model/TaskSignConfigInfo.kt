/*
 * Gson-mapped list of check-in rewards, read from the "checkin_rewards" key.
 */
package com.norsalix.art.model

import com.google.gson.annotations.SerializedName

data class TaskSignConfigInfo(
        @SerializedName("checkin_rewards")
        val signInfoList: ArrayList<ItemSignInfo>? = ArrayList()
)
