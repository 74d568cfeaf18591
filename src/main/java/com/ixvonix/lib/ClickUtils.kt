package com.ixvonix.lib

import android.os.SystemClock
import android.view.View

/**
 * Click handling that ignores a second tap arriving within [MIN_INTERVAL_MS] of the last handled one,
 * so a double tap does not run an action twice.
 */
object ClickUtils {

    private const val MIN_INTERVAL_MS = 500L

    /**
     * One timestamp shared by every view: a handled tap on one button also blocks a tap on any
     * other button for the next 500 ms.
     */
    private var lastClickTime = 0L

    @JvmStatic
    fun onClick(view: View, listener: View.OnClickListener) {
        onClick(view) { listener.onClick(view) }
    }

    /** Same as [bindClick]. */
    @JvmStatic
    fun setOnSafeClickListener(view: View, action: (View) -> Any?) {
        bindClick(view, action)
    }

    /** As [onClick], for callers that hand a one-argument function; it gets the clicked view. */
    @JvmStatic
    fun bindClick(view: View, action: (View) -> Any?) {
        onClick(view, fun() { action(view) })
    }

    @JvmStatic
    fun onClick(view: View, action: () -> kotlin.Unit) {
        // Replaces any click listener already set on the view.
        view.setOnClickListener {
            // elapsedRealtime counts from boot and is not moved by wall-clock changes, so a clock
            // change cannot block or allow taps.
            val now = SystemClock.elapsedRealtime()
            // Example: handled at 10000 ms, a tap at 10400 is dropped and one at 10500 runs; a
            // dropped tap does not move lastClickTime.
            if (now - lastClickTime >= MIN_INTERVAL_MS) {
                lastClickTime = now
                action()
            }
        }
    }

    /** Same as [onClick]. */
    @JvmStatic
    fun clicks(view: View, action: () -> kotlin.Unit) {
        onClick(view, action)
    }

    /**
     * The first of [fragment], its parent fragments and then its activity that is a [cls], or null
     * when none is.
     */
    @JvmStatic
    fun <T> findAncestor(cls: Class<T>, fragment: androidx.fragment.app.Fragment): T? {
        var current: androidx.fragment.app.Fragment? = fragment
        while (current != null) {
            if (cls.isInstance(current)) return cls.cast(current)
            current = current.parentFragment
        }
        // Checked only after every parent fragment; a detached fragment has no activity and yields
        // null.
        val activity = fragment.activity
        return if (cls.isInstance(activity)) cls.cast(activity) else null
    }
}

/** [ClickUtils.onClick] on this view. */
fun View.clicks(action: () -> kotlin.Unit) = ClickUtils.onClick(this, action)
