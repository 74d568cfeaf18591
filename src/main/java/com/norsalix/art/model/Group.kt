/*
 * Holds a named group of painting tasks, with progress derived from the task list and a lookup of
 * the next task to work on.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class Group(
        @JsonField(name = ["name"])
        var name: String = "",

        @JsonField(name = ["brief"])
        var brief: String = "",

        @JsonField(name = ["open_time"])
        var openTime: Long = 0,

        @JsonField(name = ["color_list"])
        var coloringList: List<PaintingTaskBrief>? = null

) {
    val finishCount: Int
        get() = coloringList?.count { it.executeStatus == ExecuteStatus.Done } ?: 0
    val taskCount: Int
        get() = coloringList?.size ?: 0
    /**
     * A null or empty list counts as not finished.
     */
    val isFinished: Boolean
        get() = taskCount != 0 && taskCount == finishCount

    /**
     * Returns the first unfinished task after currentTaskId, else the first unfinished one from
     * the start, which may be the current task itself; e.g. A(done), B(current), C(done),
     * D(pending) gives D. Returns null when the list is null or every task is done.
     */
    fun getNextTask(currentTaskId: String): PaintingTaskBrief? {
        val totalTaskList: List<PaintingTaskBrief> = coloringList ?: return null
        var after = false
        for (paintingTaskBrief in totalTaskList) {
            if (currentTaskId == paintingTaskBrief.id) {
                after = true
                continue
            }
            if (after) {
                if (paintingTaskBrief.executeStatus != ExecuteStatus.Done) {
                    return paintingTaskBrief
                }
                continue
            }
        }
        for (paintingTaskBrief in totalTaskList) {
            if (paintingTaskBrief.executeStatus != ExecuteStatus.Done) {
                return paintingTaskBrief
            }
        }
        return null
    }

}
