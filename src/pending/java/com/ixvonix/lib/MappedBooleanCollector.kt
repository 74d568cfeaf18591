/*
 * Turns each upstream value into a mute flag for the downstream Boolean collector; Hidden or null
 * states send false.
 */
package com.ixvonix.lib

import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    /**
     * Values must be AdState or null, because the cast throws for any other type.
     */
    override suspend fun emit(value: T) {
        // Ready and Shown ads both report isMuted.
        val isMuted = when (val adState = value as AdState<*>?) {
            is AdState.Shown -> adState.ad.isMuted
            is AdState.Ready -> adState.ad.isMuted
            is AdState.Hidden, null -> false
        }
        downstream.emit(isMuted)
    }
}
