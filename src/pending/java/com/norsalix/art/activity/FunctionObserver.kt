/*
 * Adapts a plain function into a LiveData observer that forwards every value to it, with equality
 * based on the wrapped function.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(obj: Any?) = function.invoke(obj)

    /**
     * Any observer adapter that wraps the same function counts as equal, and hashCode agrees, so
     * two wrappers around one function match.
     */
    override fun equals(other: Any?): Boolean = when {
        other !is Observer<*> -> false
        other !is FunctionAdapter -> false
        else -> function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
