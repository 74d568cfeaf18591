/*
 * A cold Flow that emits the given list's elements in order, again on every collection.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFlow<T>(items: List<T>) : Flow<T> {

    val items: Iterable<T> = items

    override suspend fun collect(collector: FlowCollector<T>) {
        for (r in items) {
            collector.emit(r)
        }
    }
}
