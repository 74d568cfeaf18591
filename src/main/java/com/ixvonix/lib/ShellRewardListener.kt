package com.ixvonix.lib

import com.norsalix.art.activity.fragment.BikiniEventFragment

/**
 * Rewarded video of the swim (bikini) event page: a granted reward adds shells, enough for one
 * start.
 */
class ShellRewardListener(private val fragment: BikiniEventFragment) : AdManager.AdEventListener() {
    override fun onUserRewarded(amount: Int, type: String?) {
        // A count not loaded yet counts as zero; the ad's amount and type are not read, so a
        // reward always adds REWARD_SHELLS.
        val current = fragment.swimViewModel.shellCount.value as Int? ?: 0
        ShellCountViewModel.setShellCount(current + REWARD_SHELLS)
    }

    companion object {
        /** One start of the event costs 300 shells. */
        const val REWARD_SHELLS = 300
    }
}
