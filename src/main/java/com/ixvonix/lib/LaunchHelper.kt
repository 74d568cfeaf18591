package com.ixvonix.lib

import android.content.Context

/**
 * Counts the app's launches (prefAppLaunchCount); the splash records each one.
 */
object LaunchHelper {
    const val PREF_LAUNCH_COUNT = "prefAppLaunchCount"

    /** Records one launch, then runs [then] when given. */
    @JvmStatic
    fun onAppLaunch(context: Context, then: Runnable?) {
        val prefs = PreferenceUtils.getDefaultPrefs()
        // The first launch stores 1. apply writes in the background, but later reads of the same
        // prefs see the new count at once.
        prefs.edit().putInt(PREF_LAUNCH_COUNT, prefs.getInt(PREF_LAUNCH_COUNT, 0) + 1).apply()
        then?.run()
    }

    /** Launches recorded so far. */
    @JvmStatic
    fun getLaunchCount(): Int = PreferenceUtils.getDefaultPrefs().getInt(PREF_LAUNCH_COUNT, 0)
}
