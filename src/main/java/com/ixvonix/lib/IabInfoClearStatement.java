/*
 * A Room shared statement that deletes every row of iab_info; callers acquire and release it so
 * its compiled form is reused.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class IabInfoClearStatement extends SharedSQLiteStatement {
    public IabInfoClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM iab_info";
    }
}
