/*
 * Lets a PagedListStateHandler act as a LiveData Observer by passing each emitted value unchanged
 * to the handler's invoke. Equality and hashing follow the wrapped handler.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts PagedListStateHandler to a LiveData Observer
class FunctionObserverAdapter(private val handler: PagedListStateHandler) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Another Observer that is also a FunctionAdapter with an equal delegate counts as equal, so
     * two wrappers around one handler match.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> if (other is FunctionAdapter) handler == other.getFunctionDelegate() else false
            else -> false
        }
    }

    override fun hashCode(): Int = handler.hashCode()

    override fun onChanged(value: Any?) {
        // PagedListStateHandler.invoke expects Object? and casts to Resource
        handler.invoke(value)
    }
}
