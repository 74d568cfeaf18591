package com.norsalix.art.activity

import androidx.lifecycle.Observer
import com.ixvonix.lib.TypedMarker2
import com.ixvonix.lib.WrappedObserver

// Adapts PagedListStateHandler to a LiveData Observer
class FunctionObserverAdapter(private val handler: PagedListStateHandler) : Observer<Any?>, WrappedObserver {

    override fun getFunctionDelegate(): TypedMarker2<*> = handler

    /**
     * Equal only when both wrap the same handler, consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> if (other is WrappedObserver) handler == other.getFunctionDelegate() else false
            else -> false
        }
    }

    override fun hashCode(): Int = handler.hashCode()

    override fun onChanged(value: Any?) {
        // PagedListStateHandler.invoke expects Object? and casts to Resource
        handler.invoke(value)
    }
}
