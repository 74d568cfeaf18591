package com.ixvonix.lib

import com.norsalix.art.activity.ModuleEventColorNextActivity
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Takes the brief of the next task on the "color next" screen: the screen keeps it for the start
 * button and shows its preview. A missing brief changes nothing.
 */
class TaskBriefCallback(
    private val activity: ModuleEventColorNextActivity,
    private val taskId: String
) : (PaintingTaskBrief?) -> Unit {

    override fun invoke(brief: PaintingTaskBrief?) {
        if (brief == null || brief.id != taskId) return
        activity.paintingTask = brief
        activity.previewView?.let { ImageLoader.load(it, brief.getPreview(false, false)).into(it) }
    }
}
