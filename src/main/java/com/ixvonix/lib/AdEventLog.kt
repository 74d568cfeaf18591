package com.ixvonix.lib

/**
 * Log lines for ad loads that succeeded or failed.
 */
object AdEventLog {
    /**
     * Both methods write through AdLog.info; only the prefix tells success from failure.
     */
    @JvmStatic
    fun logSuccess(message: String) = AdLog.info("success: $message")

    @JvmStatic
    fun logFailure(message: String) = AdLog.info("failure: $message")
}
