package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import com.norsalix.art.activity.fragment.SecondDayLoginRewardFragment

/**
 * Show outcome of the second-day reward's rewarded ad: a watched ad doubles the one hint the dialog
 * granted, and the dialog closes with the ad.
 */
class RewardAdShowListener(private val fragment: SecondDayLoginRewardFragment) : AdManager.AdEventListener() {

    override fun onUserRewarded(amount: Int, type: String?) {
        val activity = fragment.activity ?: return
        ViewModelProvider(fragment, ViewModelFactory7(activity.application as Application))[HintRewardViewModel::class.java]
            .incrementHintCount(1)
    }

    override fun onAdClosed() {
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
