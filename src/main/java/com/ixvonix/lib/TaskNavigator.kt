package com.ixvonix.lib

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.fragment.JigsawInstallDialogFragment
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Opens the tasks that are played in another app. Jigsaw tasks are played in the jigsaw
 * companion app, which is not part of this program, so opening one offers to install that app.
 */
object TaskNavigator {

    @JvmStatic
    fun openJigsaw(activity: FragmentActivity, taskId: String, from: String) {
        // The same dialog, under one tag, is shown for every jigsaw task; it receives no task
        // details.
        JigsawInstallDialogFragment().show(activity.supportFragmentManager, "jigsaw_install_dialog")
    }

    /**
     * Shows a task that is not begun yet and goes on to open it: the painting screen starts on
     * it. Its callers hand in no activity, so it starts from the application, in a new task.
     */
    @JvmStatic
    fun showPreview(task: PaintingTaskBrief) {
        val context = PaintingApplication.appContext
        // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without it
        // startActivity throws.
        context.startActivity(
            PaintingTaskActivity.createIntent(context, task, "preview").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
