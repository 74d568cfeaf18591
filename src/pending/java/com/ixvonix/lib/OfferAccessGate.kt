/*
 * True when the direct flag or any of three offer checks holds.
 */
package com.ixvonix.lib

object OfferAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isDirectFlagEnabled() || isOfferEnabled() || isOfferAvailable() || isOfferUnlocked()
    }
}
