/*
 * Combines twenty-four feature, trial, premium, offer, subscription, store, device and purchase
 * checks with logical OR.
 */
package com.ixvonix.lib

object WideFeatureGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Checks run top to bottom and stop at the first true one. If isExtendedFeatureEnabled
        // passes, the other 23 never run. The result is false only when all 24 are false.
        return isExtendedFeatureEnabled() ||
            isRewardedTrialEnabled() ||
            isDeviceEligible() ||
            isContentAccessEnabled() ||
            isFullFeatureEnabled() ||
            isProMediaEnabled() ||
            isPremiumUser() ||
            isUpgradeEnabled() ||
            isOfferEnabled() ||
            isRewardedAccessEnabled() ||
            isSecondaryAccessEnabled() ||
            isSubscriptionActive() ||
            isBaseRuleEnabled() ||
            isOfferUnlocked() ||
            isDeviceAccessEnabled() ||
            isPremiumTrialActive() ||
            isStoreAccessEnabled() ||
            isDirectFlagEnabled() ||
            isProVersion() ||
            isOfferAvailable() ||
            isFeatureOwned() ||
            isStoreFeatureEnabled() ||
            isWideAccessEnabled() ||
            isPurchaseEnabled()
    }
}
