/*
 * Supplies a shared statement updating is_collect, collect_time and sub_script for one
 * resource_status row by id; its four placeholders bind in that order, id last.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCollectSubScriptStatement extends SharedSQLiteStatement {
  public UpdateCollectSubScriptStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE resource_status SET is_collect = ?, collect_time = ?, sub_script = ? WHERE id = ?";
    return _query;
  }
}
