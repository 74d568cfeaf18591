package com.ixvonix.lib

import android.os.SystemClock
import android.view.View

/**
 * Click handling that ignores a second tap arriving within [MIN_INTERVAL_MS] of the last handled one,
 * so a double tap does not run an action twice.
 */
object ClickUtils {

    private const val MIN_INTERVAL_MS = 500L

    private var lastClickTime = 0L

    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) {
        onClick(view) { listener.onClick(view) }
    }

    @JvmStatic
    fun onClick(view: View, action: () -> kotlin.Unit) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= MIN_INTERVAL_MS) {
                lastClickTime = now
                action()
            }
        }
    }
}
