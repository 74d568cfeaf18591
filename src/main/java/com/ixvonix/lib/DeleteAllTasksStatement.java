/*
 * A shared Room statement that deletes every row of task_info. Room compiles it once and reuses it
 * across executions.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllTasksStatement extends SharedSQLiteStatement {
    public DeleteAllTasksStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM task_info";
    }
}
