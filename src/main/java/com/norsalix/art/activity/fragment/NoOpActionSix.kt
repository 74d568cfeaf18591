/*
 * No-argument function object whose invoke body is empty and returns immediately.
 */
package com.norsalix.art.activity.fragment

object NoOpActionSix : () -> Unit {
    override fun invoke() {
    }
}
