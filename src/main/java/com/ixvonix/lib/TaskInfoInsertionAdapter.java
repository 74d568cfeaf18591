/*
 * Binds a TaskInfo into the five placeholders of createQuery, at positions 1 to 5 in the order of
 * its column list: id, task_list_key, daily_tag, is_module, is_ugc.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskInfoInsertionAdapter extends EntityInsertionAdapter<TaskInfo> {
    public TaskInfoInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, TaskInfo taskInfo) {
        // Null strings get an explicit bindNull; the int fields at positions 3 to 5 are always
        // bound as longs.
        if (taskInfo.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, taskInfo.id);
        }
        if (taskInfo.taskListKey == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, taskInfo.taskListKey);
        }
        supportSQLiteStatement.bindLong(3, taskInfo.dailyTag);
        supportSQLiteStatement.bindLong(4, taskInfo.isModule);
        supportSQLiteStatement.bindLong(5, taskInfo.isUgc);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique column is deleted and this one is
        // inserted in its place.
        return "INSERT OR REPLACE INTO `task_info` (`id`,`task_list_key`,`daily_tag`,`is_module`,`is_ugc`) VALUES (?,?,?,?,?)";
    }
}
