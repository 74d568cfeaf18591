/*
 * Waits half a second, then switches to the main dispatcher so the fragment's shake animation
 * starts on the UI thread.
 */
package com.norsalix.art.activity.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun buttonAnimationDelayCoroutine(fragment: BikiniEventFragment) {
    delay(500)
    withContext(Dispatchers.Main) {
        buttonAnimationHideCoroutine(fragment)
    }
}
