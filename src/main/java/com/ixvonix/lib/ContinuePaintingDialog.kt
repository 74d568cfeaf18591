package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.database.entity.ExecuteState
import com.norsalix.art.model.ExecuteStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Offers to go on with the picture painted most recently: once per process, when an unfinished
 * picture exists, its detail dialog (TaskDetailDialog, with its continue button) opens on the home
 * list. [showIfNeeded] reads the progress table off the main thread.
 */
object ContinuePaintingDialog {
    private const val TAG = "ContinuePaintingDialog"

    /**
     * Set before the read starts, so a second call during the read does nothing, and a run that
     * finds nothing still uses up the one offer.
     */
    private var shown = false

    @JvmStatic
    fun showIfNeeded(activity: FragmentActivity, from: String) {
        if (shown) {
            return
        }
        shown = true
        // The scope is not tied to the activity, so its state is checked again on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            @Suppress("UNCHECKED_CAST")
            val states = PaintingTaskHelper.getExecuteStatesByStatus(ExecuteStatus.Processing) as List<ExecuteState>
            // Picks the most recently updated unfinished picture; with none, no dialog appears.
            val latest = states.maxByOrNull { it.updatedTime } ?: return@launch
            val taskId = latest.executeStateId
            // The in-memory store is tried first, then the database.
            val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(taskId)
                ?: PaintingTaskHelper.getPaintingTaskBrief(taskId)
            withContext(Dispatchers.Main) {
                val fragmentManager = activity.supportFragmentManager
                // Showing a dialog after the state is saved would throw; a skipped dialog is not
                // offered again, because shown stays true.
                if (activity.isFinishing || fragmentManager.isStateSaved) {
                    return@withContext
                }
                AppLog.debug(TAG, "continue $taskId from $from")
                TaskDetailDialog.newInstance(taskId, brief).show(fragmentManager, "continue_painting_dialog")
            }
        }
    }
}
