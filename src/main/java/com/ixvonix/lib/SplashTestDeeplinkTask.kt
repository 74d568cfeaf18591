/*
 * Waits an optional number of seconds, then records a "test" user source with the deeplink and
 * key, and stores that key under three preference names.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.SplashActivity
import kotlinx.coroutines.delay

class SplashTestDeeplinkTask(
    private val delaySeconds: Int,
    private val activity: SplashActivity,
    private val deeplink: String,
    private val taskListKey: String,
) {
    suspend fun run() {
        if (delaySeconds > 0) {
            // Seconds are widened to Long milliseconds, so 3 waits 3000 ms; zero or negative skips
            // the wait.
            delay(delaySeconds * 1000L)
        }

        val context = activity.applicationContext

        AdjustTracker.recordUserSource(context, "test", deeplink, taskListKey)
        PreferenceUtils.putString(activity, "prefDefaultTaskListKey", taskListKey)
        PreferenceUtils.putString(activity, "fb_list_key", taskListKey)
        PreferenceUtils.putString(activity, "prefDisposableDefaultTaskListKey", taskListKey)
    }
}
