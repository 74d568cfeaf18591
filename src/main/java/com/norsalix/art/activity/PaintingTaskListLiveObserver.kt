/*
 * Wraps a lambda as a LiveData Observer that forwards every emitted value to it unchanged.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class PaintingTaskListLiveObserver(private val callback: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        callback(t)
    }

    /**
     * Two observers are equal when both expose the same lambda through getFunctionDelegate, and
     * hashCode matches that lambda, so new wrappers of one callback compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }

        return other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = callback
}
