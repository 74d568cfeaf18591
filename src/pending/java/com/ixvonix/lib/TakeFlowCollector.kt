/*
 * Forwards values to collector, bumping a shared counter before each one; the value that brings
 * the counter to count, such as the third for count 3, goes through CoroutineHelper.emitLast.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.FlowCollector

class TakeFlowCollector<T>(
        val counter: CounterValue,
        val count: Int,
        val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        counter.value++
        if (counter.value >= count) {
            CoroutineHelper.emitLast(collector, value)
        } else {
            collector.emit(value)
        }
    }
}
