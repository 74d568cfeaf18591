/*
 * Supplies Room a reusable statement that deletes every row of resource_status; callers acquire
 * it, execute it, then release it.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
  public DeleteAllStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resource_status";
    return _query;
  }
}
