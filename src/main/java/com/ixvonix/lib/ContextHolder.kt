package com.ixvonix.lib

import android.content.Context
import java.lang.ref.WeakReference

/**
 * A context kept weakly for code that has none of its own; the application context is used when
 * this one is gone.
 */
object ContextHolder {
    /**
     * Weak, so a held activity can still be collected; null until something sets it.
     */
    @JvmField
    var contextRef: WeakReference<Context>? = null
}
