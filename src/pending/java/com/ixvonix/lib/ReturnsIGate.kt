/*
 * Wraps isOfferAvailable as a Function0 gate with no added conditions.
 */
package com.ixvonix.lib

object ReturnsIGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isOfferAvailable()
    }
}
