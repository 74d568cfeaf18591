package com.norsalix.art.utils

import android.content.Context
import android.util.Log

/**
 * Work run once when the app starts after an update (PaintingApplication.onCreate launches it on the
 * IO scope when the stored version code is older than the current one). The caller names no upgrade
 * step beyond the prefs it writes itself, so this records the upgrade and returns.
 */
object UpgradeHelper {
    @JvmStatic
    fun onUpgrade(context: Context) {
        // It only logs, so running it more than once changes nothing.
        Log.i("UpgradeHelper", "onUpgrade ${context.packageName}")
    }
}
