/*
 * Wraps isProVersion as a Function0 gate with no extra logic.
 */
package com.ixvonix.lib

object ProVersionGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isProVersion()
    }
}
