/*
 * Lazily splits input into the index ranges between the matches that getNextMatch returns. The
 * iterator works one range ahead in calcNext, caches it, and shares nextState and nextItem with
 * hasNext and next.
 */
package com.ixvonix.lib

import kotlin.sequences.Sequence

class FindRangesSequence(val input: CharSequence, val startIndex: Int,
		val limit: Int,
		val getNextMatch: (CharSequence, Int) -> Pair2<Int, Int>?) : Sequence<IntRange> {

	override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
		private var nextState = -1 // -1 for unknown, 0 for done, 1 for continue
		private var nextItem: IntRange? = null

		private var counter = 0
		// The start is clamped into 0..length.
		private var currentStartIndex = startIndex.coerceIn(0, input.length)
		private var nextSearchIndex = currentStartIndex

		private fun calcNext() {
			if (nextSearchIndex < 0) {
				nextState = 0
				nextItem = null
			} else {
				// With limit 2, the second call returns the rest of the input, so at most limit
				// ranges appear.
				if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
					nextItem = currentStartIndex..input.lastIndex
					nextSearchIndex = -1
				} else {
					val match = getNextMatch(input, nextSearchIndex)

					if (match == null) {
						nextItem = currentStartIndex..input.lastIndex
						nextSearchIndex = -1
					} else {
						val (index, length) = match
						// For "a,b" with a match at (1, 1), this gives 0..0; the next search
						// starts at 2, and no match then gives 2..2.
						nextItem = currentStartIndex until index
						currentStartIndex = index + length
						// An empty match would be found at the same spot again, so the search
						// moves on by one while the next range still starts at the match.
						nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
					}
				}
				nextState = 1
			}
		}

		override fun hasNext(): Boolean {
			if (nextState == -1) calcNext()
			return nextState == 1
		}

		override fun next(): IntRange {
			if (nextState == -1) calcNext()
			if (nextState == 0) throw NoSuchElementException()
			val result = nextItem as IntRange
			// Ready for next step
			nextItem = null
			nextState = -1
			return result
		}
	}
}
