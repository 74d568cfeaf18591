/*
 * Exposes isLargeAccessEnabled unchanged as a callable Boolean gate.
 */
package com.ixvonix.lib

object ReturnsUFlag : Function0<Boolean> {
    override fun invoke(): Boolean = isLargeAccessEnabled()
}
