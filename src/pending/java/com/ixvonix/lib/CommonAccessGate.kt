/*
 * True when any of eight access, purchase, trial or subscription checks holds, stopping at the
 * first true check.
 */
package com.ixvonix.lib

object CommonAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isDeviceAccessEnabled() || isProVersion() || isFeatureOwned() || isPremiumTrialActive() || isPremiumUser() || isPurchaseEnabled() || isSubscriptionActive() || isDeviceEligible()
    }
}
