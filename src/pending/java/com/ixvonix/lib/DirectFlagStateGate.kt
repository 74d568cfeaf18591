/*
 * Wraps isDirectFlagEnabled so it can be passed as a Function0 gate.
 */
package com.ixvonix.lib

object DirectFlagStateGate : Function0<Boolean> {
    override fun invoke(): Boolean {
        return isDirectFlagEnabled()
    }
}
