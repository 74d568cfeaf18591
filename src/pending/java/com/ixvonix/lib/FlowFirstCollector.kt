package com.ixvonix.lib

import kotlinx.coroutines.flow.FlowCollector

class FlowFirstCollector(
    @JvmField val predicate: suspend (Any?) -> Boolean,
    @JvmField val resultHolder: ParserState
) : FlowCollector<Any?> {
    // Keeps the first value that matches and stops the collection
    override suspend fun emit(value: Any?) {
        // Throwing is what ends the collection, so later values are never tested.
        if (predicate(value)) {
            resultHolder.value = value
            throw AbortFlowException(this)
        }
    }
}
