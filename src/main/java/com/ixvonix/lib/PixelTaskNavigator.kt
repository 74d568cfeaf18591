package com.ixvonix.lib

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Opens a task in pixel mode. This build has no separate pixel painting screen, so the task opens
 * on the painting screen; a task whose brief is not loaded is not opened.
 */
object PixelTaskNavigator {

    @JvmStatic
    fun openTask(activity: FragmentActivity, taskId: String, from: String) {
        // A task whose brief is not in the store is not opened, and nothing is reported.
        val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskId) ?: return
        val intent: Intent = PaintingTaskActivity.createIntent(activity, brief, from)
        activity.startActivity(intent)
    }
}
