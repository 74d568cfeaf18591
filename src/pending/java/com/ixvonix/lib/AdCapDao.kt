/*
 * Room access to the placements table: looks up one row by placementId, inserts rows with
 * conflicts aborting, and runs recordHit's read-then-insert as one transaction.
 */
package com.ixvonix.lib

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface AdCapDao {
	@Query("SELECT * FROM placements WHERE placementId = :placementId LIMIT 1")
	suspend fun getCounter(placementId: String): PlacementEntity?

	@Insert(onConflict = OnConflictStrategy.ABORT)
	suspend fun insertCounter(row: PlacementEntity)

	@Transaction
	suspend fun recordHit(placementId: String, now: Long) = CounterDaoImpls.recordHit(this, placementId, now)
}
