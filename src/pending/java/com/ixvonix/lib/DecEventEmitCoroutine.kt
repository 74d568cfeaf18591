/*
 * Suspend function object that, when launched, emits the stored event into its owner's eventFlow
 * and ignores the scope it receives.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CoroutineScope

class DecEventEmitCoroutine(
    @JvmField val owner: DecController,
    @JvmField val event: DecEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventFlow: SharedFlowEmitter = owner.eventFlow
        eventFlow.emit(event)
    }
}
