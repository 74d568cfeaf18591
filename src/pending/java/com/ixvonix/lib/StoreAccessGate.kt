/*
 * True when any of seven rule, store, product, pro, eligibility or ownership checks passes.
 */
package com.ixvonix.lib

object StoreAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isBaseRuleEnabled() || isStoreFeatureEnabled() || isProductUnlocked() || isProVersion() || isStoreAccessEnabled() || isDeviceEligible() || isFeatureOwned()
    }
}
