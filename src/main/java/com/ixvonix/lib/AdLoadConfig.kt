package com.ixvonix.lib

/**
 * How an ad list is loaded: all units at once (the default; the list order still picks the
 * winner) or one after the other, moving on when a unit fails.
 */
object AdLoadConfig {
    /**
     * Visible to Java as the plain field AdLoadConfig.loadSequentially.
     */
    @JvmField
    var loadSequentially = false
}
