package com.ixvonix.lib

import android.app.Activity
import android.content.Context

/**
 * Stand-in for the rewarded ads of the MAX mediation, keyed by ad place ("unlock", "continue").
 * The ad network is not available here, so no ad ever becomes ready: every load and show reports
 * that no ad is available to the listener set for the place, and the callers' own fallbacks run.
 */
object RewardedAdManager {

    /** The listener of each ad place, as set by [setListener] or [show]. */
    private val listeners = HashMap<String, AdManager.AdEventListener?>()

    /** Whether a rewarded ad for the place is loaded and can be shown; never here. */
    @JvmStatic
    fun isReady(place: String): Boolean = false

    /** Sets the listener that hears the events of the place's ad. */
    @JvmStatic
    fun setListener(listener: AdManager.AdEventListener?, place: String) {
        listeners[place] = listener
    }

    /** Starts loading an ad for the place; it fails at once with no fill. */
    @JvmStatic
    fun load(context: Context, place: String) {
        listeners[place]?.onAdFailed("no ad available")
    }

    /** Starts loading an ad for the place from an activity (retry flag and attempt count as given). */
    @JvmStatic
    fun load(activity: Activity, place: String, retry: Boolean, attempts: Int) {
        load(activity as Context, place)
    }

    /** Shows the place's ad to the listener set before; with no ad loaded it reports the failure. */
    @JvmStatic
    fun show(place: String) {
        listeners[place]?.onAdFailed("no ad available")
    }

    /** Shows the place's ad to the given listener; with no ad loaded it reports the failure. */
    @JvmStatic
    fun show(listener: AdManager.AdEventListener?, place: String, autoReload: Boolean) {
        setListener(listener, place)
        show(place)
    }
}
