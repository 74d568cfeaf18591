package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.ExecuteState;

/**
 * Binds ExecuteState fields to the execute_state insert.
 */
public final class ExecuteStateInsertionAdapter extends EntityInsertionAdapter {
    public ExecuteStateInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A row that clashes on a key or unique column replaces the stored one instead of failing.
        // The column order here fixes the bind positions below.
        return "INSERT OR REPLACE INTO `execute_state` (`id`,`executed_regions`,`status`,`updated_time`,`section_count`,`seconds`,`lock_color`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        ExecuteState executeState = (ExecuteState) obj;
        String str = executeState.executeStateId;
        // Positions are 1-based and follow the column list. A null string takes a different bind
        // call from a non-null one.
        if (str == null) {
            supportSQLiteStatement.i0(1);
        } else {
            supportSQLiteStatement.O(1, str);
        }
        String str2 = executeState.executedRegions;
        if (str2 == null) {
            supportSQLiteStatement.i0(2);
        } else {
            supportSQLiteStatement.O(2, str2);
        }
        String str3 = executeState.status;
        if (str3 == null) {
            supportSQLiteStatement.i0(3);
        } else {
            supportSQLiteStatement.O(3, str3);
        }
        supportSQLiteStatement.T(4, executeState.updatedTime);
        // Int fields are widened to long for binding, so a sectionCount of 12 binds as 12L.
        supportSQLiteStatement.T(5, (long) executeState.sectionCount);
        supportSQLiteStatement.T(6, (long) executeState.seconds);
        supportSQLiteStatement.T(7, (long) executeState.lockColor);
    }
}
