package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Callers bind the id before each run; the compiled query is reused between runs.
 */
public final class ExecuteStateDeleteByIdStatement extends SharedSQLiteStatement {
    public ExecuteStateDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The single parameter is the id. An id with no matching row deletes nothing.
        return "DELETE FROM execute_state WHERE id = ?";
    }
}
