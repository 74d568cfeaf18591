package com.ixvonix.lib

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

/**
 * Attribution: where the user came from (Facebook, Adjust, Singular or a test link), recorded once
 * a source reports it.
 */
object AdjustTracker {

    /**
     * Starts the attribution SDK with its key. The SDK is not part of this build, so only the
     * start is logged.
     */
    @JvmStatic
    fun initialize(context: Context, key: String) {
        AppLog.log("AdjustTracker", "initialize $key")
    }

    /**
     * The channel name of a network: trimmed, lower case, spaces as underscores; empty stays
     * empty.
     */
    @JvmStatic
    fun resolveChannel(network: String): String =
        network.trim().lowercase(Locale.ROOT).replace(' ', '_')

    /**
     * Stores the source, channel and task list key of this install, sets the channel as a user
     * property and logs the source event.
     */
    @JvmStatic
    fun recordUserSource(context: Context, source: String, channel: String?, listKey: String?) {
        PreferenceUtils.putString(context, "prefUserSource", source)
        // A null channel is stored as empty, so the preference always holds a string.
        PreferenceUtils.putString(context, "prefUserSourceChannel", channel ?: "")
        // The user property is set only for a non-empty channel. An empty channel leaves any value
        // set earlier.
        if (!channel.isNullOrEmpty()) {
            FirebaseAnalytics.getInstance(context).setUserProperty("channel", channel)
        }
        val bundle = Bundle()
        bundle.putString("source", source)
        // A missing channel or key goes out as an empty string, so the event always carries all
        // three parameters.
        bundle.putString("channel", channel ?: "")
        bundle.putString("key", listKey ?: "")
        EventLogger.logEvent(bundle, "UserSource")
    }
}
