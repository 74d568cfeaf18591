/*
 * Writes each second into the shared counter before sending it downstream, so the counter tracks
 * the last second emitted.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.FlowCollector

class CountdownSecondsEmitter(
    private val counter: CounterValue,
    private val collector: FlowCollector<CountdownSeconds>
) : FlowCollector<CountdownSeconds> {
    override suspend fun emit(value: CountdownSeconds) {
        counter.value = value.seconds
        // The value forwarded is read back from the counter.
        collector.emit(CountdownSeconds(counter.value))
    }
}
