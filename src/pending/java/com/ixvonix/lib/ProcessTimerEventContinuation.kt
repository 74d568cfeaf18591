/*
 * Converts every tag, then records the event's elapsed time with count 1.
 */
package com.ixvonix.lib

suspend fun AcmEventProcessor.processTimerEvent(timerEvent: TimerEvent) {
    val tags = timerEvent.tags.map { EventTagConverter.convert(it) }
    AcmEventProcessor.recordEvent(timerEvent.elapsedMillis, 1, this, timerEvent.name, tags)
}
