/*
 * Combines twenty-five media, offer, premium, trial, subscription, store, device and ownership
 * checks into one Boolean with logical OR.
 */
package com.ixvonix.lib

object FullFeatureGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Checks are evaluated top to bottom and stop at the first true one. If
        // isMediaAccessEnabled is true, the remaining 24 are never called. The gate returns false
        // only when every one of the 25 checks is false, so adding a line can widen access but can
        // never narrow it.
        return isMediaAccessEnabled() ||
            isOfferAvailable() ||
            isFullFeatureEnabled() ||
            isProMediaEnabled() ||
            isPremiumUser() ||
            isUpgradeEnabled() ||
            isOfferEnabled() ||
            isContentAccessEnabled() ||
            isRewardedAccessEnabled() ||
            isProVersion() ||
            isSecondaryAccessEnabled() ||
            isSubscriptionActive() ||
            isBaseRuleEnabled() ||
            isExtendedAccessEnabled() ||
            isExtendedFeatureEnabled() ||
            isTrialEnabled() ||
            isDeviceAccessEnabled() ||
            isPremiumTrialActive() ||
            isMixedAccessEnabled() ||
            isStoreAccessEnabled() ||
            isFeatureOwned() ||
            isDeviceEligible() ||
            isStoreFeatureEnabled() ||
            isWideAccessEnabled() ||
            isPurchaseEnabled()
    }
}
