/*
 * Tags each value with its index and sends it, suspending while the channel is full, then yields
 * to other coroutines.
 */
package com.ixvonix.lib

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal class IndexedEmitter(
	private val channel: Channel<IndexedValue<Any?>>,
	private val index: Int
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		channel.send(IndexedValue(index, value))
		yield()
	}
}
