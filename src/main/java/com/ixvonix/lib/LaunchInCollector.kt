package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow

/**
 * Wraps a flow so it can be drained for its side effects only.
 */
class LaunchInCollector(private val flow: Flow<Any?>) {

    // Collects the flow and discards every emitted value
    suspend fun collectFlow() {
        // Suspends until the flow completes and rethrows its failure.
        flow.collect {}
    }

}
