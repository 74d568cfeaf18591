/*
 * Sets the tab view's red dot from a loaded event list and two dates fixed at construction.
 */
package com.norsalix.art.activity

import android.view.View
import com.ixvonix.lib.Resource
import com.norsalix.art.view.TaskListContainerTabView
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.EventState
import java.util.Calendar

class PaintingTaskListRedDotUpdater(
    private val listener: TaskListContainerTabView?,
    private val cNow: Calendar,
    private val cLast: Calendar
) : (Resource<EventItemList>) -> Unit {
    /**
     * The dot is VISIBLE only if some event is IN_PROGRESS or NOT_START and isSameDate(cNow,
     * cLast) is false. Null data counts as no event, so the dot is hidden. A null listener skips
     * the update entirely.
     */
    override fun invoke(t: Resource<EventItemList>) {
        val item = t.data?.getAllEventList()?.firstOrNull {
            it.getEventState() == EventState.IN_PROGRESS || it.getEventState() == EventState.NOT_START
        }
        listener?.run {
            val hasEvent = item != null
            val today = cNow
            val lastDay = cLast
            setRedDotVisibility(if (hasEvent && !PaintingTaskListActivity.isSameDate(today, lastDay)) View.VISIBLE else View.GONE)
        }
    }
}
