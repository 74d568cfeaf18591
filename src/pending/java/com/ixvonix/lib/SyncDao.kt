/*
 * Room DAO for queued SyncMessage rows. drainAll empties the table inside one transaction and
 * returns the rows it removed.
 */
package com.ixvonix.lib

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface SyncDao {

    @Insert
    fun insert(message: SyncMessage): Long

    @Query
    fun getAll(): ArrayList<SyncMessage>

    @Query
    suspend fun deleteByIds(ids: ArrayList<Long>)

    @Query
    suspend fun clearAll()

    @Transaction
    suspend fun drainAll(): List<SyncMessage> {
        val result = ArrayList<SyncMessage>()
        // Repeats until getAll returns no rows, deleting each batch by id and collecting it.
        // clearAll then removes any rows that are left.
        while (true) {
            val data = getAll()
            if (data.isEmpty()) {
                break
            }
            deleteByIds(ArrayList<Long>(data.size).apply { data.forEach { add(it.id) } })
            result.addAll(data)
        }
        clearAll()
        return result
    }
}
