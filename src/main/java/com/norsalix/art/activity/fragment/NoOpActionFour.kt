/*
 * Stateless no-argument callback; calling invoke has no effect at all.
 */
package com.norsalix.art.activity.fragment

object NoOpActionFour : () -> Unit {
    override fun invoke() {
    }
}
