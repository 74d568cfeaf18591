/*
 * Keeps an event's groups from group_list, plus a title and claimed-reward state that are set
 * outside JSON, and finds which group holds a task.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ModuleEvent @JvmOverloads constructor(
        @JsonField(name = ["group_list"])
        var groupList: List<Group> = emptyList()
) {
    var title = ""
    var claimedRewardSet: Set<Int> = emptySet()
    /**
     * The first group whose coloringList has that id wins. Groups with a null list are passed
     * over, and no match gives null.
     */
    fun getGroupOfTask(taskId: String): Group? {
        val groupIterator = groupList.iterator()
        while (groupIterator.hasNext()) {
            val group = groupIterator.next()
            if (group.coloringList?.any { it.id == taskId } == true) {
                return group
            }
        }
        return null
    }
}
