package com.ixvonix.lib

/**
 * Emits a single [CompanionEvent] into the controller's event flow.
 */
class CompanionEventCollector(
    private val controller: CompanionControllerImpl,
    private val event: CompanionEvent,
) {
    /**
     * Suspends until the controller's flow accepts the event, so the caller waits on slow
     * collectors.
     */
    suspend fun collect() = controller.k.emit(event)
}
