package com.norsalix.art.model

import com.ixvonix.lib.rz3

data class TaskListConfigInfo(
    @rz3("taskSystemEnabled")
    val taskSystemEnabled: Boolean = false,
    @rz3("tasks")
    val tasks: List<ItemTaskInfo>? = emptyList()
)
