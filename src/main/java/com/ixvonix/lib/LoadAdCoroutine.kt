package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body that loads the task detail dialog's unlock and download ads again, on the main
 * thread, after its running preview was stopped (ActionRunnable6 case 2).
 */
class LoadAdCoroutine(private val dialog: TaskDetailDialog, private val activity: FragmentActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ad loads touch views and callbacks, so they are switched to the main thread whatever
        // dispatcher runs this body. Unlock loads before download, neither with a listener.
        withContext(Dispatchers.Main) {
            dialog.unlockAd.load(activity, null)
            dialog.downloadAd.load(activity, null)
        }
    }
}
