/*
 * True only when gated access holds and the remote check is off.
 */
package com.ixvonix.lib

object GatedAndNotRemoteGate : Function0<Boolean> {
    override fun invoke(): Boolean = isGatedAccess() && !isRemoteEnabled()
}
