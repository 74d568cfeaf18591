/*
 * Runnable that hides one brief's border by clearing its showBorder flag when run.
 */
package com.ixvonix.lib

import com.norsalix.art.model.PaintingTaskBrief

internal class DailyTaskAdapterRunnable(private val brief: PaintingTaskBrief) : Runnable {
    override fun run() {
        brief.showBorder = false
    }
}
