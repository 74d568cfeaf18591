/*
 * True when rewarded trial, rewarded access or trial is enabled.
 */
package com.ixvonix.lib

object TrialAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isRewardedTrialEnabled() || isRewardedAccessEnabled() || isTrialEnabled()
    }
}
