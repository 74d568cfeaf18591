/*
 * True when the product is unlocked or owned; ownership is checked second.
 */
package com.ixvonix.lib

object ProductUnlockGate : Function0<Boolean> {
    override fun invoke(): Boolean = isProductUnlocked() || isProductOwned()
}
