/*
 * ORs device access, rewarded access, subscription and device eligibility checks, in order.
 */
package com.ixvonix.lib

object SubscriptionAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isDeviceAccessEnabled() || isRewardedAccessEnabled() || isSubscriptionActive() || isDeviceEligible()
    }
}
