package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.norsalix.art.database.entity.AchievementInfo;

import java.util.ArrayList;

/**
 * Room DAO that reads achievement_info rows into AchievementInfo objects.
 */
public final class AchievementInfoDao implements AchievementDao {
    public final RoomDatabase database;
    public final AchievementInfoInsertionAdapter insertAdapter;

    public AchievementInfoDao(
            RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AchievementInfoInsertionAdapter(roomDatabase);
        new AchievementInfoDeleteAll(roomDatabase);
    }

    public final ArrayList getAchievements() {
        RoomSQLiteQuery query = RoomSQLiteQuery.i(0, "\n        SELECT *\n        FROM achievement_info\n        ");
        this.database.b();
        // c is paired with f in the outer finally. r runs only if every row was read without an
        // exception.
        this.database.c();
        ArrayList<AchievementInfo> achievements;

        try {
            Cursor cursor = DBUtil.b(this.database, query, false);

            try {
                int idIndex = CursorUtil.b(cursor, "id");
                int achieveDataSetIndex = CursorUtil.b(cursor, "achieve_achieve_data_set");
                int collectLevelIndex = CursorUtil.b(cursor, "collect_level");
                // Capacity comes from the row count. An empty table gives an empty list, never
                // null.
                achievements = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    int id = cursor.getInt(idIndex);
                    // A SQL NULL data set becomes null, not an empty string.
                    String achieveDataSet = cursor.isNull(achieveDataSetIndex) ? null : cursor.getString(achieveDataSetIndex);
                    int level = cursor.getInt(collectLevelIndex);
                    achievements.add(new AchievementInfo(id, achieveDataSet, level));
                }

                this.database.r();
            } finally {
                // Cursor and query are released even when reading fails, before f runs.
                cursor.close();
                query.release();
            }
        } finally {
            this.database.f();
        }

        return achievements;
    }
}
