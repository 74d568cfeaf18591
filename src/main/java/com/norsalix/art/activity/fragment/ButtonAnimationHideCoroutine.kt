/*
 * Starts the given fragment's shake animation; the delay coroutine calls it on the main
 * dispatcher.
 */
package com.norsalix.art.activity.fragment

internal fun buttonAnimationHideCoroutine(fragment: BikiniEventFragment) {
    fragment.startShakeAnimation()
}
