package com.ixvonix.lib

/**
 * Shared parts of the labels sent with analytics events.
 */
object Analytics2 {
    /**
     * Appended to a task id in event labels ("<id>_<suffix>"); empty unless an experiment group
     * sets it.
     */
    @JvmField
    var idSuffix: String = ""
}
