/*
 * True if rewarded trial, rewarded access, pro version or feature ownership holds.
 */
package com.ixvonix.lib

object PreviewGate : Function0<Boolean> {
    override fun invoke(): Boolean = isRewardedTrialEnabled() || isRewardedAccessEnabled() || isProVersion() || isFeatureOwned()
}
