/*
 * True only when gated access and the remote check both hold.
 */
package com.ixvonix.lib

object RemoteGatedAndEnabledGate : Function0<Boolean> {
    override fun invoke(): Boolean = isGatedAccess() && isRemoteEnabled()
}
