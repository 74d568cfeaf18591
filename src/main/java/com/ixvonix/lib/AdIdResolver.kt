package com.ixvonix.lib

import android.content.Context

/**
 * Finds the ad unit id stored under a key: a preference of that name first, then a string
 * resource of that name; null when neither exists.
 */
object AdIdResolver {
    @JvmStatic
    fun resolve(context: Context, key: String): String? {
        val stored = PreferenceUtils.getDefaultPrefs().getString(key, null)
        // An empty stored value counts as missing, so the resource is tried next.
        if (!stored.isNullOrEmpty()) {
            return stored
        }
        // getIdentifier returns 0 when no string of that name exists.
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id != 0) context.getString(id) else null
    }
}
