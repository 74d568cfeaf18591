/*
 * Combines twenty-eight feature, offer, trial, media, purchase, content and access checks into one
 * answer with logical OR.
 */
package com.ixvonix.lib

object BroadFeatureGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Short-circuit OR: the first true check ends evaluation, so the order decides which
        // checks run. If isFeatureOwned is true, none of the other 27 are called. The result is
        // false only when all 28 return false.
        return isFeatureOwned() || isTrialEnabled() || isDirectFlagEnabled() || isStoreFeatureEnabled() || isOfferUnlocked() ||
            isWideAccessEnabled() || isMediaAccessEnabled() || isOfferAvailable() || isPurchaseEnabled() || isPremiumUser() ||
            isContentUnlocked() || isMediaPreviewEnabled() || isMultiFeatureEnabled() || isProMediaEnabled() || isContentUnlockEnabled() ||
            isDeviceEligible() || isBaseRuleEnabled() || isContentAccessEnabled() || isRewardedAccessEnabled() || isProVersion() ||
            isFullFeatureEnabled() || isSecondaryAccessEnabled() || isRewardedTrialEnabled() || isExtendedAccessEnabled() || isOfferEnabled() ||
            isDeviceAccessEnabled() || isMixedAccessEnabled() || isStoreAccessEnabled()
    }
}
