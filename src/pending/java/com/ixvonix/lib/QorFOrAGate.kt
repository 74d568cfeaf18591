/*
 * True when rewarded access, rewarded trial or trial is enabled.
 */
package com.ixvonix.lib

object QorFOrAGate : Function0<Boolean> {
    override fun invoke(): Boolean = isRewardedAccessEnabled() || isRewardedTrialEnabled() || isTrialEnabled()
}
