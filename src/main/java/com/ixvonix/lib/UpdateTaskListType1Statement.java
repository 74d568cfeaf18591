/*
 * Supplies the UPDATE that updateTaskListJsonType1 binds as json, user, date; only rows with
 * task_list_type 1 can change.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTaskListType1Statement extends SharedSQLiteStatement {
  public UpdateTaskListType1Statement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String query = "UPDATE discover_picture_info SET task_list_json = ? where user_id = ? AND date = ? AND task_list_type = 1";
    return query;
  }
}
