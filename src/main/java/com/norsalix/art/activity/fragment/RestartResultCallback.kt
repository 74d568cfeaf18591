/*
 * Handles the result of restarting a task from the detail dialog. On failure it shows a toast and
 * logs an error event. On success, a jigsaw task reopens through JigsawLauncher, by brief when the
 * store has one and by id otherwise. Any other task starts with theme and module extras read from
 * the dialog arguments, with missing ones as empty strings. With FeatureFlags enabled, LoginHelper
 * starts it and the dialog stays open; otherwise a PaintingTaskActivity intent is launched and the
 * dialog is dismissed.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.JigsawLauncher
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

class RestartResultCallback(private val task: PaintingTask,
                            private val activity: FragmentActivity,
                            manager: FragmentManager,
                            private val dialog: TaskDetailDialog
) : PaintingTaskManager.RefreshListener {
    override fun onStateChanged(success: Boolean) {
        if (success) {
            if (task.isJigsaw()) {
                val taskBrief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)
                if (taskBrief == null) {
                    JigsawLauncher.start(activity, task.id, "my_works_continue")
                } else {
                    JigsawLauncher.launch(taskBrief)
                }
            } else {
                val themeKey = dialog.arguments?.getString("extra_theme_key") ?: ""
                val themeName = dialog.arguments?.getString("extra_theme_name") ?: ""
                val themeBrief = dialog.arguments?.getString("extra_theme_brief") ?: ""
                val themePreview = dialog.arguments?.getString("extra_theme_preivew") ?: ""
                val moduleKey = dialog.arguments?.getString("extra_module_key") ?: ""
                // Only the non-flag branch uses this; a missing brief falls back to a
                // PaintingTaskBrief built from the id alone.
                val taskBrief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)

                if (FeatureFlags.isEnabled()) {
                    LoginHelper.startPaintingTask(activity, task.id, "my_works_restart", themeKey, themeName,
                            themeBrief, themePreview, moduleKey)
                } else {
                    val intent = PaintingTaskActivity.createIntent(activity, taskBrief ?: PaintingTaskBrief(task.id),
                            "my_works_restart", themeKey, themeName, themeBrief, themePreview,
                            moduleKey)

                    // daily_date is added only when non-empty, so other works launch without that
                    // extra.
                    if (dialog.dailyDate.isNotEmpty()) {
                        intent.putExtra("daily_date", dialog.dailyDate)
                    }
                    activity.startActivity(intent)
                    // Dismissing with state loss allowed avoids an exception if the dialog's state
                    // was saved before this callback ran.
                    dialog.dismissAllowingStateLoss()
                }
            }
        } else {
            ToastHelper.makeText(activity, R.string.toast_message_restart_task_fail, Toast.LENGTH_SHORT).show()
            EventLogger.logEvent(BundleFactory.bundleOf("type", "Restart task failed"),
                    "ErrorMessage_onCreate")
        }
    }
}
