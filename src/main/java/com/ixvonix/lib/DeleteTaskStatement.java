/*
 * A shared Room statement that deletes the task_info row whose id equals the argument bound at
 * position 1. It is reused across calls.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTaskStatement extends SharedSQLiteStatement {
    public DeleteTaskStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM task_info WHERE id = ?";
    }
}
