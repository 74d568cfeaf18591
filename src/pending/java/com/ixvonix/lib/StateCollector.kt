/*
 * Feeds the seconds of whichever countdown the scoped state currently publishes into a producer
 * channel. The outer flow emits countdown flows, and collectLatest cancels the old countdown's
 * collection when a new one arrives. Each value is copied into a fresh Seconds and sent on.
 */
package com.ixvonix.lib

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class StateCollector(
    private val countdown: ScopedState,
) {
    suspend fun collect(
        collector: ProducerScope<Seconds>,
    ) {
        // Switches to each newly published countdown, dropping the previous one.
        countdown.state.collectLatest { state -> CountdownSecondsForwarder(collector)(state) }
    }

    private class CountdownSecondsForwarder(
        private val collector: ProducerScope<Seconds>,
    ) {
        suspend operator fun invoke(
            state: StateFlow<Seconds>,
        ) {
            state.collect(CountdownSecondsEmitter(collector))
        }
    }

    private class CountdownSecondsEmitter(
        private val collector: ProducerScope<Seconds>,
    ) : FlowCollector<Seconds> {
        override suspend fun emit(
            value: Seconds,
        ) {
            // send suspends while the channel is full, which pauses collection of the countdown.
            collector.send(Seconds(value.seconds))
        }
    }
}
