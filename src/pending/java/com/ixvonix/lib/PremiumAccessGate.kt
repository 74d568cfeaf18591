/*
 * ORs premium trial, premium user, subscription and device eligibility checks, in that order.
 */
package com.ixvonix.lib

object PremiumAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isPremiumTrialActive() || isPremiumUser() || isSubscriptionActive() || isDeviceEligible()
    }
}
