/*
 * Counts shows and clicks per placement in fixed windows. Each counter increments while its stored
 * window start is not after now and lies within its limit; otherwise it restarts at 1 with now as
 * the start.
 */
package com.ixvonix.lib

import androidx.room.Transaction

object CounterDaoImpls {
	@Transaction
	suspend fun recordHit(dao: AdCapDao, placementId: String, now: Long) {
		val row = dao.getCounter(placementId) ?: PlacementEntity(placementId)

		val showCount: Int
		val startedAt: Long
		// Example: stored start 1000 and now 5000 give showCount plus one, with the start kept at
		// 1000.
		if (row.lastShownAt != null && row.lastShownAt <= now && (now - row.lastShownAt) <= 86_400_000L) {
			showCount = row.showCount + 1
			startedAt = row.lastShownAt
		} else {
			showCount = 1
			startedAt = now
		}


		val clickCount: Int
		val clickStartedAt: Long
		if (row.lastClickedAt != null && row.lastClickedAt <= now && (now - row.lastClickedAt) <= 3_600_000L) {
			clickCount = row.clickCount + 1
			clickStartedAt = row.lastClickedAt
		} else {
			clickCount = 1
			clickStartedAt = now
		}

		dao.insertCounter(
			PlacementEntity(
				placementId = placementId,
				showCount = showCount,
				lastShownAt = startedAt,
				clickCount = clickCount,
				lastClickedAt = clickStartedAt
			)
		)
	}
}
