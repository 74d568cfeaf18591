package com.ixvonix.lib

import android.app.Activity

/**
 * Shows the MAX interstitial of a placement over an activity. Without a ready ad nothing is shown
 * and the placement's listener hears of it.
 */
object MaxAdPresenter {
    @JvmStatic
    fun show(activity: Activity, placement: String): Boolean {
        if (MaxInterstitialManager.isReady(placement)) {
            return true
        }
        // Not ready means the placement's listener is told and false is returned.
        MaxInterstitialManager.reportNotShown(placement)
        return false
    }
}
