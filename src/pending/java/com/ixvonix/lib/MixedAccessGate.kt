/*
 * True when any of seven purchase, trial, offer, access, ownership or subscription checks passes.
 */
package com.ixvonix.lib

object MixedAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean = isPurchaseEnabled() || isTrialEnabled() || isOfferEnabled() || isSecondaryAccessEnabled() || isMixedAccessEnabled() || isFeatureOwned() || isSubscriptionActive()
}
