package com.ixvonix.lib

/**
 * Log lines of the ad code, under one tag.
 */
object AdLog {
    /**
     * All ad log lines share this tag, so one filter shows them.
     */
    private const val TAG = "AdLog"

    @JvmStatic
    fun debug(message: String) = AppLog.debug(TAG, message)

    @JvmStatic
    fun info(message: String) = AppLog.info(TAG, message)
}
