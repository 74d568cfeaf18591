/*
 * Collects one source flow into the shared channel under its index; whichever collector ends last,
 * normally or by failure, closes the channel.
 */
package com.ixvonix.lib

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

internal class CombineChildCollector(
	private val flow: Flow<Any?>,
	private val index: Int,
	private val remaining: AtomicInteger,
	private val channel: Channel<IndexedValue<Any?>>
) {
	suspend fun run() {
		try {
			flow.collect(IndexedEmitter(channel, index))
		} finally {
			if (remaining.decrementAndGet() == 0) {
				channel.close()
			}
		}
	}
}
