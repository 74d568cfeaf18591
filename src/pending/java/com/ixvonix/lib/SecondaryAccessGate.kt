/*
 * Returns true when any of twelve secondary, extended, trial, offer, device, feature, store, wide
 * or purchase checks passes.
 */
package com.ixvonix.lib

object SecondaryAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Short-circuit OR: isPurchaseEnabled is called only if the eleven checks above it all
        // return false.
        return isSecondaryAccessEnabled() ||
            isExtendedAccessEnabled() ||
            isExtendedFeatureEnabled() ||
            isTrialEnabled() ||
            isOfferEnabled() ||
            isMixedAccessEnabled() ||
            isDeviceEligible() ||
            isProVersion() ||
            isFullFeatureEnabled() ||
            isStoreFeatureEnabled() ||
            isWideAccessEnabled() ||
            isPurchaseEnabled()
    }
}
