/*
 * Singleton no-argument function; invoke returns at once without side effects.
 */
package com.norsalix.art.activity.fragment

object NoOpActionTwo : () -> Unit {
    override fun invoke() {
    }
}
