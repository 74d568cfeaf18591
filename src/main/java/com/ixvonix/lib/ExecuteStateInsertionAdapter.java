/*
 * Gives Room's insertion adapter its INSERT OR REPLACE statement for execute_state and binds one
 * ExecuteState to the seven placeholders. Positions 1 to 7 follow the column list in the query.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.ExecuteState;

public final class ExecuteStateInsertionAdapter extends EntityInsertionAdapter {
    public ExecuteStateInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `execute_state` (`id`,`executed_regions`,`status`,`updated_time`,`section_count`,`seconds`,`lock_color`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object other than an ExecuteState throws ClassCastException here.
        ExecuteState executeState = (ExecuteState) obj;
        String str = executeState.executeStateId;
        // Null strings are bound as SQL NULL rather than skipped, so a replacing insert also
        // overwrites that column with NULL.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = executeState.executedRegions;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        String str3 = executeState.status;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str3);
        }
        supportSQLiteStatement.bindLong(4, executeState.updatedTime);
        // The int fields are widened to long because SQLite integers bind through bindLong. A
        // negative value such as -1 stays -1.
        supportSQLiteStatement.bindLong(5, (long) executeState.sectionCount);
        supportSQLiteStatement.bindLong(6, (long) executeState.seconds);
        supportSQLiteStatement.bindLong(7, (long) executeState.lockColor);
    }
}
