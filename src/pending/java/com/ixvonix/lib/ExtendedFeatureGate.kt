/*
 * True when any of six secondary, extended, trial, offer or ownership checks passes, tested in
 * order.
 */
package com.ixvonix.lib

object ExtendedFeatureGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isSecondaryAccessEnabled() || isExtendedAccessEnabled() || isExtendedFeatureEnabled() || isTrialEnabled() || isOfferEnabled() || isFeatureOwned()
    }
}
