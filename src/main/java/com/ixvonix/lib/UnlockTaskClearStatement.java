/*
 * A Room shared statement that deletes every row of unlock_task_info; callers acquire and release
 * it so its compiled form is reused.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnlockTaskClearStatement extends SharedSQLiteStatement {
    public UnlockTaskClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM unlock_task_info";
    }
}
