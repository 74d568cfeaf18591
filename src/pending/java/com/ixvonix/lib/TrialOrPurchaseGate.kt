/*
 * ORs premium trial, premium user and purchase checks, stopping at the first true one.
 */
package com.ixvonix.lib

object TrialOrPurchaseGate : Function0<Boolean> {
    override fun invoke(): Boolean = isPremiumTrialActive() || isPremiumUser() || isPurchaseEnabled()
}
