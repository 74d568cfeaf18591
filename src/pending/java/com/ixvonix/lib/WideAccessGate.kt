/*
 * Returns true when any of eleven direct flag, offer, media, trial, eligibility, extended or
 * access checks passes.
 */
package com.ixvonix.lib

object WideAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // isDirectFlagEnabled runs first, so when it is true no other check is called.
        return isDirectFlagEnabled() ||
            isOfferAvailable() ||
            isOfferUnlocked() ||
            isOfferEnabled() ||
            isMediaAccessEnabled() ||
            isTrialEnabled() ||
            isDeviceEligible() ||
            isMixedAccessEnabled() ||
            isExtendedFeatureEnabled() ||
            isWideAccessEnabled() ||
            isExtendedAccessEnabled()
    }
}
