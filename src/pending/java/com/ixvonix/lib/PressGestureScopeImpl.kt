package com.ixvonix.lib

import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density

internal class PressGestureScopeImpl(
    density: Density
) : PressGestureScope,
    Density by density {
    /**
     * Both flags are set from outside; tryAwaitRelease reports only isReleased.
     */
    var isReleased = false
    var isCanceled = false

    private val mutex = ReleaseSignal(false)

    /**
     * Waits for the press to end and throws a [GestureCancellationException] if it was not released.
     */
    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException()
        }
    }

    /**
     * Waits on [mutex] unless the press has already ended, then returns [isReleased].
     */
    override suspend fun tryAwaitRelease(): Boolean {
        // Skips the wait when the press has already ended, because the lock would otherwise
        // suspend with no later unlock.
        if (!(isReleased || isCanceled)) {
            mutex.lock(null)
            mutex.unlock(null)
        }
        return isReleased
    }
}
