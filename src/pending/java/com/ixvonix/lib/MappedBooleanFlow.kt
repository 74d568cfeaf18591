/*
 * Turns a State of AdState values into a Boolean Flow by collecting it through a
 * MappedBooleanCollector.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(
    private val source: State<AdState<*>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val mapped = MappedBooleanCollector<AdState<*>>(collector)
        source.collect(mapped)
    }
}
