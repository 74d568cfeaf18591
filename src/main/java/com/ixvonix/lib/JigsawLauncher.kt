package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Entry points of the jigsaw mode. This build has no jigsaw screen (jigsaw mode is off, so no
 * brief reports isJigsaw), and both calls end in NotImplementedError, as the callers expect: they
 * never return.
 */
object JigsawLauncher {
    /** Opens the jigsaw for a task id; [from] is the source page name. */
    @JvmStatic
    fun start(activity: Activity, taskId: String, from: String): Nothing =
        throw NotImplementedError("Jigsaw task $taskId from $from is not available in this build")

    /** Opens the jigsaw for a cached brief. */
    @JvmStatic
    fun launch(brief: PaintingTaskBrief): Nothing =
        throw NotImplementedError("Jigsaw task ${brief.id} is not available in this build")
}
