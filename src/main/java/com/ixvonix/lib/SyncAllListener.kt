package com.ixvonix.lib

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Full sync after the log-in check: syncs every save section in turn (believeLocal decides
 * whether the local copy wins a conflict), moves the progress from 20 to 100, then announces the
 * local data change and reports success on the main thread. A section that fails still counts as
 * processed.
 */
class SyncAllListener(
    activity: FragmentActivity,
    val callback: CloudSyncManager.SyncResultListener,
    private val believeLocal: Boolean,
) : LoginHelper.LoginListener {

    private val context: Context = activity

    override fun onLoginSuccess() {
        // 20 marks the log-in as done; the sections share the remaining 80.
        CloudSyncManager.setSyncProgress(20)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val types = SaveFileRegistry.getTaskTypes()
                val total = types.size
                var pending = total
                for (type in types) {
                    // Each section waits for its callback before the next starts, so sections sync
                    // one at a time; a callback that never fires stalls the loop.
                    suspendCoroutine<Int> { continuation ->
                        CloudSyncManager.syncData(
                            context,
                            object : CloudSyncManager.SyncResultListener {
                                // An error only counts the section as done; the loop goes on and
                                // the whole sync still ends in success.
                                override fun onError(error: Throwable) {
                                    pending--
                                    CloudSyncManager.setSyncProgress((total - pending) * 80 / total + 20)
                                    continuation.resume(pending)
                                }

                                override fun onSuccess() {
                                    pending--
                                    CloudSyncManager.setSyncProgress((total - pending) * 80 / total + 20)
                                    continuation.resume(pending)
                                }
                            },
                            type,
                            believeLocal,
                            true
                        )
                    }
                }
                // The callbacks run on the main thread, and only after every section has answered.
                withContext(Dispatchers.Main) {
                    CloudSyncManager.notifyAllLocalDataChange(CloudSyncManager.INSTANCE)
                    callback.onSuccess()
                }
            } catch (e: Throwable) {
                // Reached by an exception from listing the sections or starting a sync, not by a
                // section's onError.
                withContext(Dispatchers.Main) {
                    callback.onError(e)
                }
            }
        }
    }

    override fun onLoginFailed() {
        // Reported on the caller's thread, with no switch to main.
        callback.onError(Throwable("Log in failed"))
    }
}
