/*
 * Reacts to a login result either by reporting failure to the supplied callback or, on success, by
 * syncing each name from SaveFileRegistry.getTaskTypes() one at a time on an IO coroutine. Each
 * sync is awaited through a suspended continuation, so files run in order. Every completion,
 * whether it succeeds or fails, moves a shared progress value from 20 toward 100. After the loop,
 * data-change listeners are notified and the callback succeeds on the main thread.
 */
package com.ixvonix.lib

import android.content.Context
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UploadOnLoginListener(
    activity: FragmentActivity,
    val callback:  CloudSyncManager.SyncResultListener,
) :
    LoginHelper.LoginListener {

    private val context: Context = activity
    /**
     * 登陆成功
     */
    override fun onLoginSuccess() {
        // Sets 20 as the floor of the progress range before any file is synced.
        CloudSyncManager.setSyncProgress(20)
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            try {
                val saveFileNames = SaveFileRegistry.getTaskTypes()
                val totalFiles = saveFileNames.size
                var pending = totalFiles
                for (storeName in saveFileNames) {
                    // The loop waits here until one of the listener methods resumes the
                    // continuation, so only one sync is in flight at a time.
                    suspendCoroutine<Int> { continuation ->


                        CloudSyncManager.syncData(
                            context,
                            object : CloudSyncManager.SyncResultListener {
                                override fun onError(error: Throwable) {
                                    pending--
                                    val processed = totalFiles - pending
                                    // progress runs from 20 to 100 as files are processed
                                    val progress =
                                        (processed * 80) / totalFiles + 20
                                    CloudSyncManager.setSyncProgress(progress)
                                    continuation.resume(pending)
                                }

                                // Uses the same bookkeeping as onError, so a failed file still
                                // counts as processed and does not stop the loop.
                                override fun onSuccess() {
                                    pending--
                                    val processed = totalFiles - pending
                                    val progress =
                                        (processed * 80) / totalFiles + 20
                                    CloudSyncManager.setSyncProgress(progress)
                                    continuation.resume(pending)
                                }
                            },
                            storeName,
                            true,
                            true
                        )
                    }
                }
                // The notification and the callback run on the main thread, not the IO thread.
                withContext(Dispatchers.Main) {
                    CloudSyncManager.notifyAllLocalDataChange(CloudSyncManager.INSTANCE)
                    callback.onSuccess()
                }
            } catch (e: Throwable) {
                // Catches failures thrown outside the per-file listeners, such as from
                // SaveFileRegistry.getTaskTypes().
                withContext(Dispatchers.Main) {
                    callback.onError(e)
                }
            }
        }
    }

    /**
     * 登陆失败
     */
    override fun onLoginFailed() {
        // Reports failure on the calling thread without touching sync progress.
        callback.onError(Throwable("Log in failed"))

    }
}
