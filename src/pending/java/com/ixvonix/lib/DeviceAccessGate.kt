/*
 * True when device access, an offer or device eligibility is enabled.
 */
package com.ixvonix.lib

object DeviceAccessGate : Function0<Boolean> {
    override fun invoke(): Boolean = isDeviceAccessEnabled() || isOfferEnabled() || isDeviceEligible()
}
