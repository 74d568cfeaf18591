/*
 * True when media preview is enabled or the product is owned.
 */
package com.ixvonix.lib

object ZOrIGate : Function0<Boolean> {
    override fun invoke(): Boolean = isMediaPreviewEnabled() || isProductOwned()
}
