/*
 * A Room insertion adapter that writes theme info entities into the module_theme_info table,
 * binding each entity's two fields to the statement.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ThemeInfoInsertAdapter extends EntityInsertionAdapter<ModuleThemeInfo> {
    @Override
    public String createQuery() {
        // OR REPLACE makes an insert whose key matches an existing row replace that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `module_theme_info` (`id`,`task_id_list`) VALUES (?,?)";
    }

    public ThemeInfoInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ModuleThemeInfo themeInfo) {
        // Indices follow the column order in the query, 1 for id and 2 for task_id_list; a null
        // field binds SQL NULL.
        if (themeInfo.id == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, themeInfo.id);
        }
        if (themeInfo.taskIdList == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, themeInfo.taskIdList);
        }
    }
}
