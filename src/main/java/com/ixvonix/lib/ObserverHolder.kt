package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData

/**
 * Signals screens observe to reload their data after a change was saved.
 */
object ObserverHolder {

    /** A live value that changes on every refresh. */
    class RefreshSignal : MutableLiveData<Long>() {
        fun refresh() {
            // postValue works from any thread, but posts made before the main thread runs merge
            // into one delivery, so quick refreshes may reach observers as a single change.
            postValue(System.currentTimeMillis())
        }
    }

    /** Fired after an achievement's progress is stored. */
    @JvmField
    val achieve = RefreshSignal()
}
