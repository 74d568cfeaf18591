/*
 * Runs a prepared Room query and maps only its first row to an AdPlacementState. That state holds
 * the placement id, the day and hour show counts, and the day and hour start times in UTC
 * milliseconds. An empty result gives null. The finally block closes the cursor and releases the
 * statement whether mapping succeeds or throws.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class AdPlacementStateQuery implements Callable {
    public final AppDatabase database;
    public final RoomSQLiteQuery statement;

    public AdPlacementStateQuery(AppDatabase appDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = appDatabase;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String string;
        Long dayStartUtcMillis;
        // The false argument tells DBUtil not to copy the cursor into memory before returning it.
        Cursor cursor = DBUtil.query(this.database.db, this.statement, false);
        try {
            // Each lookup throws IllegalArgumentException if the result lacks that column, so all
            // five must be selected before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "placementId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "dayAdsShown");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "dayStartUtcMillis");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "hourAdsShown");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "hourStartUtcMillis");
            if (cursor.moveToFirst()) {
                if (cursor.isNull(columnIndexOrThrow)) {
                    string = null;
                } else {
                    string = cursor.getString(columnIndexOrThrow);
                }
                // The two counts are read without an isNull check, while the id and both start
                // times keep SQL NULL as Java null.
                int i = cursor.getInt(columnIndexOrThrow2);
                Long l = null;
                if (cursor.isNull(columnIndexOrThrow3)) {
                    dayStartUtcMillis = null;
                } else {
                    dayStartUtcMillis = Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                }
                int i2 = cursor.getInt(columnIndexOrThrow4);
                if (!cursor.isNull(columnIndexOrThrow5)) {
                    l = Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                }
                return new AdPlacementState(string, i, dayStartUtcMillis, i2, l);
            }
            return null;
        } finally {
            cursor.close();
            // Releasing returns the statement to Room's pool, so this query object must not be run
            // again afterwards.
            this.statement.release();
        }
    }
}
