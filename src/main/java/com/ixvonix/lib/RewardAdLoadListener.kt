package com.ixvonix.lib

import android.app.Activity
import com.norsalix.art.activity.fragment.SecondDayLoginRewardFragment
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * Load outcome of the second-day reward's rewarded ad. When [showWhenLoaded] is set (the user pressed
 * the button), a loaded ad is shown at once while the dialog is in front, and a failed load tells
 * the user the double reward is not ready; a preload only warms the ad up.
 */
class RewardAdLoadListener(
    private val showWhenLoaded: Boolean,
    private val fragment: SecondDayLoginRewardFragment,
    private val activity: Activity
) : AdManager.AdEventListener() {

    override fun onAdLoaded() {
        // isResumed and not just isAdded: the full-screen ad is held back while the dialog is not
        // in front.
        if (showWhenLoaded && fragment.isResumed) {
            AdSpaceRegistry.getHintSpace().show(activity, RewardHintListener2(fragment))
        }
    }

    override fun onAdError(message: String?) {
        // isAdded is enough for a toast. A failed preload stays silent.
        if (showWhenLoaded && fragment.isAdded) {
            ToastHelper.makeText(activity, R.string.toast_message_double_hints_not_ready, 0).show()
        }
    }
}
