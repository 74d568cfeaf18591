/*
 * Combines several flows into arrays of their latest values. One child coroutine per flow sends
 * indexed values to a shared channel, and the last child to end closes it. This loop calls
 * transform each time every flow has produced at least one value.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

internal class CombineFlowContinuation(
	private val flows: Array<out Flow<Any?>>,
	private val arrayProvider: () -> Array<Any?>?,
	private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
	private val collector: FlowCollector<Any?>
) {
	suspend fun combine(scope: CoroutineScope) {
		val size = flows.size
		if (size == 0) return
		// NULL marks a slot with no value yet, so a flow that emits null still counts as
		// delivered.
		val latest = arrayOfNulls<Any?>(size).apply { fill(NULL) }
		val channel = Channel<IndexedValue<Any?>>(size)
		val latestForEmitterRemaining = AtomicInteger(size)

		repeat(size) { index ->
			scope.launch { CombineChildCollector(flows[index], index, latestForEmitterRemaining, channel).run() }
		}

		val visited = ByteArray(size)
		var iteration = 1.toByte()
		var remaining = size
		while (true) {
			var (index, value) = channel.receiveCatching().getOrNull() ?: break
			// Drain already buffered values until some flow delivers a second value in this round
			while (true) {
				// Example with two flows and buffered (0,a),(1,b),(0,c): a and b are marked, c
				// overwrites a, the repeat on index 0 breaks the drain, and [c,b] is emitted once.
				val old = latest[index]
				latest[index] = value
				if (old === NULL) remaining--
				if (visited[index] == iteration) break
				visited[index] = iteration
				val next = channel.tryReceive().getOrNull() ?: break
				index = next.index
				value = next.value
			}
			if (remaining == 0) {
				arrayProvider()
					?.let { provided ->
						latest.copyInto(provided)
						transform(collector, provided)
					}
					?: transform(collector, latest)
			}
			iteration++
		}
	}

	private companion object {
		private val NULL = Any()
	}
}
