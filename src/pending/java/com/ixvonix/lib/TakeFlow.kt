/*
 * Collects the upstream through a TakeFlowCollector given a fresh counter per collection and a
 * limit fixed at 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeFlow<T>(val upstream: Flow<T>) : Flow<T> {
    val limit = 1

    override suspend fun collect(collector: FlowCollector<T>) {
        val counter = CounterValue()
        try {
            upstream.collect(TakeFlowCollector(counter, limit, collector))
        } catch (e: AbortFlowException) {
            // Ends quietly only when the abort's owner is this downstream collector; other aborts
            // propagate.
            if (e.owner !== collector) throw e
        }
    }
}
