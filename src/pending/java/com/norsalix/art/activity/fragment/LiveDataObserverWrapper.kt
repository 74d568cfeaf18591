/*
 * Adapts a ListCallback function into a LiveData Observer that forwards each value it receives.
 * The callback is exposed as the function delegate, so two wrappers around the same callback
 * compare as equal.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import com.ixvonix.lib.ListCallback
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverWrapper(private val callback: ListCallback) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        callback(o)
    }

    /**
     * Equality needs the other object to be both an Observer and a FunctionAdapter with the same
     * delegate. hashCode uses the callback's hash to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> other is FunctionAdapter && callback == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }
}
