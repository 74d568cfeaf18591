/*
 * ORs pro version, premium trial, premium user and purchase checks, left to right.
 */
package com.ixvonix.lib

object PurchaseOrTrialGate : Function0<Boolean> {
    override fun invoke(): Boolean = isProVersion() || isPremiumTrialActive() || isPremiumUser() || isPurchaseEnabled()
}
