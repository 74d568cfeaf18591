/*
 * Merges twelve rewarded, trial, premium, subscription, device, store and ownership checks into
 * one OR.
 */
package com.ixvonix.lib

object LargeAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        // Evaluation is short-circuit and top to bottom. If the rewarded access check passes, the
        // remaining eleven are never called.
        return isRewardedAccessEnabled() ||
            isRewardedTrialEnabled() ||
            isLargeAccessEnabled() ||
            isProVersion() ||
            isDeviceAccessEnabled() ||
            isStoreAccessEnabled() ||
            isFeatureOwned() ||
            isTrialEnabled() ||
            isPremiumTrialActive() ||
            isPremiumUser() ||
            isSubscriptionActive() ||
            isDeviceEligible()
    }
}
