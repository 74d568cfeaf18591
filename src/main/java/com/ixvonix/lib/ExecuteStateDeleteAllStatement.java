package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room compiles this query once per instance and reuses it on every call.
 */
public final class ExecuteStateDeleteAllStatement extends SharedSQLiteStatement {
    public ExecuteStateDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row in execute_state is removed.
        return "DELETE FROM execute_state";
    }
}
