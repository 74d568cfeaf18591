/*
 * Counts down once a second from the counter's value to zero, passing each step through
 * CountdownSecondsEmitter, which stores it in the counter and forwards it to the collector.
 */
package com.ixvonix.lib

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class CountdownSecondsBody(
    val counter: CounterValue
) {
    suspend operator fun invoke(
        collector: FlowCollector<CountdownSeconds>
    ) {
        // Read once at the start, so a start of 3 emits 3, 2, 1, 0, and a negative start emits
        // nothing.
        val startSeconds = counter.value
        val countdown = flow {
            for (seconds in startSeconds downTo 0) {
                emit(CountdownSeconds(seconds))
                delay(1000L)
            }
        }

        countdown.collect(CountdownSecondsEmitter(counter, collector))
    }

}
