/*
 * Adapts a HintAdapterBinder into a LiveData observer of paged-list resources and passes each
 * value straight through. Equality and hash follow the wrapped binder, so observers around the
 * same binder compare equal.
 */
package com.norsalix.art.activity

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.ixvonix.lib.Resource
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(
    private val function: HintAdapterBinder
) : Observer<Resource<PagedList<*>>>, FunctionAdapter {

    override fun onChanged(value: Resource<PagedList<*>>) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    /**
     * Exposes the binder as the delegate that equals compares against.
     */
    override fun getFunctionDelegate(): Function<*> = function

}
