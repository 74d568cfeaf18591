/*
 * Supplies the UPDATE that updateTaskListJsonType2 binds as json, user, date; only rows with
 * task_list_type 2 can change.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTaskListType2Statement extends SharedSQLiteStatement {
  public UpdateTaskListType2Statement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE discover_picture_info SET task_list_json = ? where user_id = ? AND date = ? AND task_list_type = 2";
    return query;
  }
}
