/*
 * Gate whose invoke always returns false, regardless of app state.
 */
package com.ixvonix.lib

object NeverEnabledGateEighteen : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
