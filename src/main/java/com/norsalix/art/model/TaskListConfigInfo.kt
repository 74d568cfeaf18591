/*
 * Gson-mapped switch for the task system and its task list, which default to off and empty.
 */
package com.norsalix.art.model

import com.google.gson.annotations.SerializedName

data class TaskListConfigInfo(
    @SerializedName("taskSystemEnabled")
    val taskSystemEnabled: Boolean = false,
    @SerializedName("tasks")
    val tasks: List<ItemTaskInfo>? = emptyList()
)
