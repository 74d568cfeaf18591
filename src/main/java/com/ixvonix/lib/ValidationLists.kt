package com.ixvonix.lib

/**
 * Closed sets of values a remote config entry may take. A default from one set expects the server
 * value from the same set.
 */
object ValidationLists {
    /** Switch strings. */
    @JvmField
    val stringKeys = listOf("on", "off")

    /** Boolean strings. */
    @JvmField
    val boolKeys = listOf("true", "false")

    /** Flag numbers. */
    @JvmField
    val numberKeys = listOf("0", "1")

    /** Empty JSON containers. */
    @JvmField
    val jsonKeys = listOf("{}", "[]")
}
