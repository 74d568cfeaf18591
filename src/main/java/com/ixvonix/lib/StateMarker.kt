package com.ixvonix.lib

/**
 * A named marker object, compared by identity, for states such as "no value yet".
 */
class StateMarker(@JvmField val name: String) {
    /**
     * equals is not overridden, so two markers with the same name stay unequal.
     */
    override fun toString(): String = "<$name>"
}
