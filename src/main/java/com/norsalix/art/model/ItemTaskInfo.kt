/*
 * Gson-mapped task entry in which progress, icon and status have no serialized name, so they keep
 * their defaults unless assigned.
 */
package com.norsalix.art.model

import com.google.gson.annotations.SerializedName

data class ItemTaskInfo(
    @SerializedName("taskId") val taskId: Int = 0,
    @SerializedName("description") val description: String = "",
    @SerializedName("targetPage") val targetPage: String = "",
    @SerializedName("targetKey") val targetKey: String = "",
    @SerializedName("finishCount") val finishCount: Int = 0,
    @SerializedName("rewards") val rewards: RewardsInfo? = null,
    var progress: Int = 0,
    var iconResId: Int = 0,
    var status: Int = 0
)
