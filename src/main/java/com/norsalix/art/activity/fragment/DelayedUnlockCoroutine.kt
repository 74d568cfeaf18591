package com.norsalix.art.activity.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * After a delay, shows the ad if it has loaded or else passes the task id to the load callback,
 * then hides [view] and closes the dialog.
 */
class DelayedUnlockCoroutine(
    private val fragment: PrincessEventUnlockDialogFragment,
    private val taskId: String,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits five seconds before checking the ad, then switches to the main thread since the
        // fragment and view are touched.
        delay(5000L)
        withContext(Dispatchers.Main) {
            // If the ad isn't ready, the callback gets the task id instead of an ad being shown.
            if (!fragment.adManager.isLoaded()) {
                fragment.loadCallback?.invoke(taskId)
            } else {
                fragment.loadAndShowAd()
            }
            view.visibility = View.GONE
            // The dialog is dismissed in both branches.
            fragment.dismissAllowingStateLoss()
        }
    }
}
