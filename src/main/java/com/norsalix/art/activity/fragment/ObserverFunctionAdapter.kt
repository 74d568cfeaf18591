/*
 * Wraps a PagedTaskStateHandler as an observer of paged painting task results and passes each
 * emitted value to it. Equality and hash code follow the wrapped handler, so two adapters around
 * the same handler compare equal.
 */
package com.norsalix.art.activity.fragment

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.ixvonix.lib.Resource
import com.norsalix.art.model.PaintingTaskBrief
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
  private val handler: PagedTaskStateHandler
) : Observer<Resource<PagedList<PaintingTaskBrief>>>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = handler

    override fun onChanged(value: Resource<PagedList<PaintingTaskBrief>>) {
        handler(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return handler == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }

}
