/*
 * True when upgrade, subscription, extended feature or premium trial holds.
 */
package com.ixvonix.lib

object UOrGGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isUpgradeEnabled() || isSubscriptionActive() || isExtendedFeatureEnabled() || isPremiumTrialActive()
    }
}
