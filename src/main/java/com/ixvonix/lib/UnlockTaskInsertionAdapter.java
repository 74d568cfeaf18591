/*
 * Binds an UnlockTaskInfo to Room's insert statement for unlock_task_info. The task id goes to
 * position 1 and unlock_by to position 2, matching the column list, and a null string is bound as
 * SQL NULL.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.UnlockTaskInfo;

public final class UnlockTaskInsertionAdapter extends EntityInsertionAdapter {
    public UnlockTaskInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        UnlockTaskInfo value = (UnlockTaskInfo) obj;
        String taskId = value.taskId;
        if (taskId == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, taskId);
        }
        String unlockBy = value.unlockBy;
        if (unlockBy == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, unlockBy);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes on a unique or primary-key constraint replace the
        // stored one, so re-inserting an id updates it.
        return "INSERT OR REPLACE INTO `unlock_task_info` (`id`,`unlock_by`) VALUES (?,?)";
    }
}
