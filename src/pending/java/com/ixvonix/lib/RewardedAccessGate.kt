/*
 * True when rewarded access or rewarded trial is enabled, checked in that order.
 */
package com.ixvonix.lib

object RewardedAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isRewardedAccessEnabled() || isRewardedTrialEnabled()
    }
}
