/*
 * Wraps isFeatureOwned as a Function0 gate with no added condition.
 */
package com.ixvonix.lib

object OwnedFeatureGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isFeatureOwned()
    }
}
