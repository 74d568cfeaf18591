/*
 * Returns a fresh empty ArrayList on each invocation, so callers never share one list.
 */
package com.norsalix.art.activity

object PaintingTaskListEmptyListFactory : Function0<Any> {
    override fun invoke() = arrayListOf<Any>()
}
