package com.ixvonix.lib

import android.content.Context
import androidx.lifecycle.ViewModel

/**
 * Whether the events page is covered by its lock overlay. Nothing in this build locks the page.
 */
class EventLockViewModel : ViewModel() {
    /**
     * Always false; the context is not read.
     */
    fun isLocked(context: Context): Boolean = false
}
