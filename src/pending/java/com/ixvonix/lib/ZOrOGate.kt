/*
 * True for media preview, feature ownership or an enabled extended feature.
 */
package com.ixvonix.lib

object ZOrOGate : Function0<Boolean> {
    override fun invoke(): Boolean = isMediaPreviewEnabled() || isFeatureOwned() || isExtendedFeatureEnabled()
}
