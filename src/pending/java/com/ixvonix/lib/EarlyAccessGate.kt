/*
 * ORs nine offer, trial, content and early or extended access checks, stopping at the first check
 * that returns true.
 */
package com.ixvonix.lib

object EarlyAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isOfferEnabled() || isOfferAvailable() || isDirectFlagEnabled() || isRewardedTrialEnabled() || isContentUnlocked() || isEarlyAccessEnabled() || isContentUnlockEnabled() || isOfferUnlocked() || isExtendedAccessEnabled()
    }
}
