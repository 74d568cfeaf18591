package com.ixvonix.lib

import android.app.Activity

/**
 * Shows the ad of one ad space before an action: the action runs when the ad closes, or at once
 * when no ad is ready or the space's frequency cap says no (no ad network fills here).
 */
open class AdPresenter(val adLoader: AdLoader) {

    /** Whether the screen showing the ads is in front; the space shows none while it is not. */
    var isActive: Boolean
        get() = adLoader.isResumed
        set(value) {
            adLoader.isResumed = value
        }

    fun show(activity: Activity, onDone: () -> Unit) {
        // With no loaded ad, or when the cap refuses, the action runs at once instead of waiting
        // for a close that will not come.
        if (!adLoader.isLoaded() || !adLoader.canShow(true)) {
            onDone()
            return
        }
        adLoader.show(activity, object : AdManager.AdEventListener() {
            // Only the close runs the action. Every other event keeps the base listener's empty
            // behavior.
            override fun onAdClosed() = onDone()
        })
    }

    fun destroy() = adLoader.release()
}

/** The ad presenters of the event screens: an interstitial before a reward, and a rewarded ad. */
object AdPresenters {
    @JvmField
    val interstitial: Lazy<AdPresenter> = lazy { AdPresenter(AdSpaceRegistry.eventSpace.value) }

    @JvmStatic
    fun rewarded(): AdPresenter = AdPresenter(AdSpaceRegistry.getHintSpace())
}
