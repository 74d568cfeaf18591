/*
 * Turns a lambda into a LiveData Observer that hands each new value directly to it.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SearchActivityLiveObserver(private val block: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        block(t)
    }

    /**
     * Equality compares the wrapped lambdas through FunctionAdapter, and hashCode uses the same
     * lambda, so wrappers of one block are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) {
            return false
        }

        return other is FunctionAdapter && block == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = block
}
