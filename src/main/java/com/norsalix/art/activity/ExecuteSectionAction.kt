/*
 * Function object that has the activity's renderer, when present, render one section without
 * instant reveal.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.Section

class ExecuteSectionAction(
    private val section: Section,
    private val activity: PaintingTaskActivity,
) : () -> Unit {
    override fun invoke() {
        activity.paintingRenderer?.renderSection(section, activity.sectionCallback, false)
    }
}
