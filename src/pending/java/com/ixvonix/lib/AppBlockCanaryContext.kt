package com.ixvonix.lib

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * Implementation of [BlockCanaryContextBase].
 * Supplies the block detection settings and the reaction to a detected block.
 */
class AppBlockCanaryContext : BlockCanaryContextBase() {
    /**
     * Monitoring is off whenever the flag is enabled.
     */
    override fun shouldMonitor(): Boolean = !FeatureFlags.isEnabled()

    override fun onBlock() {
        AppLog.log(TAG, "ANR DETECTED")

        // Report ANR detection to analytics
        EventLogger.logEvent("BlockCanary_Blocked")

        // Exit the app shortly after a block is detected
        CoroutineScopes.newScope(CoroutineBuilders.defaultContext()).launch {
            // The exit runs in a new coroutine, so onBlock returns first and the process ends with
            // status 100 about 100 ms later.
            delay(100L)
            exitProcess(100)
        }
    }

    /**
     * A configured 1,500 ms falls back to 4,000 ms; 2,000 ms is kept.
     */
    override fun getBlockThresholdMillis(): Long = BlockCanaryConfig.blockThresholdMillis
        // Configured thresholds below 2 seconds are not used
        .takeIf { it >= 2_000L }
        ?: 4_000L // default to 4 secs

    /**
     * A configured 50 ms falls back to 500 ms.
     */
    override fun getSampleIntervalMillis(): Long = BlockCanaryConfig.sampleIntervalMillis
        // Configured intervals below 100 milliseconds are not used
        .takeIf { it >= 100L }
        ?: 500L // default to 500 ms

    override fun isNotificationEnabled(): Boolean = false

    private companion object {
        const val TAG: String = "AppBlockCanaryContext"
    }
}
