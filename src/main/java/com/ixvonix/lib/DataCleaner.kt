package com.ixvonix.lib

import android.content.Context

/**
 * Clears one kind of stored data; "type_shared_preference" empties the app's preferences.
 */
object DataCleaner {
    @JvmStatic
    fun clear(context: Context, type: String) {
        // Any other type does nothing; context is not used.
        if (type == "type_shared_preference") {
            PreferenceUtils.getDefaultPrefs().edit().clear().apply()
        }
    }
}
