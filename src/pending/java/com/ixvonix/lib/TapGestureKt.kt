package com.ixvonix.lib

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.c
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlinx.coroutines.coroutineScope

/**
 * Waits until every pointer of the event is up and returns the first change.
 * Returns null when a change is consumed or moves out of bounds before that.
 */
private suspend fun AwaitPointerEventScope.awaitUpChange():
    PointerInputChange? {
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // Success only once every pointer in the same event satisfies the check, so a multi-touch
        // tap ends with the last finger lifting.
        if (event.changes.all { it.c() }) {
            return event.changes[0]
        }

        // Check for cancel by consumption or by moving out of bounds.
        val consumedAndOutsideBounds = event.changes.any {
            // Bounds include extendedTouchPadding, so a touch target enlarged beyond the layout
            // size still counts a move inside the padding as in bounds.
            it.b() || it.isOutOfBounds(size, extendedTouchPadding)
        }

        if (consumedAndOutsideBounds) {
            return null
        }

        // Check for cancel by consumption on the Final pass.
        val consumeOnFinalPass = awaitPointerEvent(PointerEventPass.Final)
            .changes
            .any { it.b() }
        if (consumeOnFinalPass) {
            return null
        }
    }
}

/**
 * Detects a tap whose up event has not been consumed and calls [onTap]
 * with the down and up positions.
 */
suspend fun PointerInputScope.detectTapUnconsumed(
    onTap: ((Offset, Offset) -> Unit)
) {
    val pressScope = PressGestureScopeImpl(this)
    forEachGesture {
        coroutineScope {
            // The lock is held for the whole gesture and released only once the outcome is known,
            // so anything waiting on it sees either a completed or a canceled press.
            pressScope.f.tryLock()
            pressScope.c = false
            pressScope.d = false
            awaitPointerEventScope {
                // wait for first down, also when it is already consumed.
                awaitFirstDown(false).let {
                    if (it.d != it.g) {
                        it.a()
                    }
                    val up = awaitUpChange()
                    if (up == null) {
                        pressScope.d = true
                        pressScope.f.unlock(null)
                    } else {
                        pressScope.c = true
                        pressScope.f.unlock(null)
                        // The callback gets both positions, so callers can compare where the press
                        // started and where it ended.
                        onTap(it.c, up.c)
                    }
                }
            }
        }
    }
}
