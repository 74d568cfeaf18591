/*
 * Combines twenty media, premium, purchase, device, feature, offer and access checks with logical
 * OR.
 */
package com.ixvonix.lib

object MultiFeatureGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Evaluation stops at the first true check; isDirectFlagEnabled is called last, only if
        // the other nineteen are all false.
        return isMediaAccessEnabled() || isWideAccessEnabled() || isPremiumUser() || isEarlyAccessEnabled() || isPurchaseEnabled() ||
            isDeviceAccessEnabled() || isDeviceEligible() || isMultiFeatureEnabled() || isBaseRuleEnabled() || isProVersion() ||
            isFullFeatureEnabled() || isContentAccessEnabled() || isRewardedTrialEnabled() || isExtendedAccessEnabled() || isExtendedFeatureEnabled() ||
            isOfferEnabled() || isSecondaryAccessEnabled() || isMixedAccessEnabled() || isFeatureOwned() || isDirectFlagEnabled()
    }
}
