/*
 * Stores and reads AchievementInfo rows of the achievement_info table through Room. insertOrUpdate
 * hands one entity to the insertion adapter inside its own transaction, so a row whose id already
 * exists is replaced. getAchievements runs a SELECT * query, maps each cursor row to an
 * AchievementInfo by column name and returns the list. Both methods share the one RoomDatabase
 * given to the constructor, which the adapter is built on too. Each asserts that no suspending
 * transaction is active before it opens a blocking one.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.AchievementInfo;

import java.util.ArrayList;

public final class AchievementInfoDao implements AchievementDao {
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused for every insertOrUpdate call on it.
     */
    public final AchievementInfoInsertionAdapter insertAdapter;

    public AchievementInfoDao(
            RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AchievementInfoInsertionAdapter(roomDatabase);
        new AchievementInfoDeleteAll(roomDatabase);
    }

    /**
     * If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
     * write back, so a failed insert leaves the table unchanged.
     */
    public final void insertOrUpdate(AchievementInfo info) {
        // Room throws here when the caller is inside a suspending (coroutine) transaction, before
        // any transaction is opened by this method.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns a raw ArrayList of AchievementInfo in cursor order; an empty table gives an empty
     * list, not null.
     */
    public final ArrayList getAchievements() {
        // The 0 means the query takes no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT *\n        FROM achievement_info\n        ", 0);
        this.database.assertNotSuspendingTransaction();
        // beginTransaction is paired with endTransaction in the outer finally.
        // setTransactionSuccessful runs only if every row was read without an exception.
        this.database.beginTransaction();
        ArrayList<AchievementInfo> achievements;

        try {
            Cursor cursor = DBUtil.query(this.database, query, false);

            try {
                // Indexes are looked up once by name, so the column order of SELECT * does not
                // matter; a missing column throws before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int achieveDataSetIndex = CursorUtil.getColumnIndexOrThrow(cursor, "achieve_achieve_data_set");
                int collectLevelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collect_level");
                // Sized to the row count so the list does not grow while filling.
                achievements = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idIndex);
                    // A NULL data set stays null in the entity, matching how the insertion adapter
                    // writes a null string.
                    String achieveDataSet = cursor.isNull(achieveDataSetIndex) ? null : cursor.getString(achieveDataSetIndex);
                    int level = cursor.getInt(collectLevelIndex);
                    achievements.add(new AchievementInfo(id, achieveDataSet, level));
                }

                this.database.setTransactionSuccessful();
            } finally {
                // Cursor and query are released even when reading fails, before endTransaction runs.
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }

        // Only reached when both try blocks finished normally, so achievements is always assigned
        // here.
        return achievements;
    }
}
