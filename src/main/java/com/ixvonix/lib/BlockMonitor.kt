package com.ixvonix.lib

import android.os.Looper
import android.os.SystemClock
import android.util.Printer

/**
 * Watches the main looper: each message that takes longer than thresholdMs to dispatch is logged
 * as a block.
 */
class BlockMonitor private constructor() : Printer {
    var isRunning = false
    var thresholdMs = 3000L
    private var startTime = 0L

    override fun println(x: String?) {
        if (x == null) return
        // Looper prints ">>>>>" before and "<<<<<" after dispatching each message; only those
        // lines are timed.
        if (x.startsWith(">>>>>")) {
            startTime = SystemClock.uptimeMillis()
        } else if (x.startsWith("<<<<<") && startTime != 0L) {
            val duration = SystemClock.uptimeMillis() - startTime
            startTime = 0L
            if (duration > thresholdMs) {
                AppLog.warning("BlockMonitor", "main thread blocked for $duration ms")
            }
        }
    }

    fun start() {
        isRunning = true
        // Replaces any other Printer set on the main looper; stop() clears it to null.
        Looper.getMainLooper().setMessageLogging(this)
    }

    fun stop() {
        isRunning = false
        Looper.getMainLooper().setMessageLogging(null)
    }

    companion object {
        /**
         * Lazy and shared, so start and stop act on one instance.
         */
        private val monitor by lazy { BlockMonitor() }

        @JvmStatic
        fun getInstance(): BlockMonitor = monitor
    }
}
