package com.ixvonix.lib

import com.norsalix.art.activity.fragment.TaskDetailDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Posted after a task detail dialog's running preview stops: loads the dialog's ads again and
 * restarts the preview. A dialog no longer attached to an activity does nothing.
 */
class TaskDetailPreviewRunnable(private val dialog: TaskDetailDialog, private val screenPath: String) : Runnable {
    override fun run() {
        val activity = dialog.activity ?: return
        CoroutineScope(Job()).launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                dialog.unlockAd.load(activity, null)
                dialog.downloadAd.load(activity, null)
            }
        }
        dialog.loadLottiePreview(screenPath)
    }
}
