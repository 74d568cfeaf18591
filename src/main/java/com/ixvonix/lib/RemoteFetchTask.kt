package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Reads the puzzle event content from remote config on a background thread into [content], then
 * counts the latch down. An empty value leaves the reference null.
 */
class RemoteFetchTask(
    private val content: AtomicReference<String?>,
    private val context: Context,
    private val latch: CountDownLatch
) : Runnable {

    init {
        // The thread starts from init, so building the task begins the fetch. The caller waits on
        // the latch for it.
        Thread(this, "RemoteFetch").start()
    }

    override fun run() {
        try {
            val value = FirebaseRemoteConfigManager.getInstanceWithContext(context).getStringValue("puzzle_event_content", "")
            if (value.isNotEmpty()) {
                content.set(value)
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
        } finally {
            // countDown sits in finally, so a waiter is released even when the read throws.
            latch.countDown()
        }
    }
}
