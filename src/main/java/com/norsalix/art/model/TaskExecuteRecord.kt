/*
 * Tracks one task's target page, reward eligibility and last sign date.
 */
package com.norsalix.art.model

data class TaskExecuteRecord(
        var taskId: Int = 0,
        var targetPage: String = "",
        var canReceiveReward: Boolean = true,
        var lastSignDate: String = ""
)
