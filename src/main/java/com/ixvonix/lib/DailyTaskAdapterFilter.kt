/*
 * Predicate that accepts a brief when the position is 0 or its id is blank, and otherwise only if
 * no selected key shares its dateMonth.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

internal class DailyTaskAdapterFilter(private val adapter: DailyTaskAdapter) : (Int, PaintingTaskBrief)->Boolean {
    override fun invoke(selectPos: Int, brief: PaintingTaskBrief): Boolean {
        return if (selectPos == 0 || brief.id.isBlank()) true else adapter.selectedKeys.firstOrNull { it.dateMonth == brief.dateMonth } == null
    }
}
