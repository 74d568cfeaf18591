/*
 * Supplies Room a reusable statement deleting the resource_status row whose id matches its one
 * placeholder, which the caller binds before executing.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdStatement extends SharedSQLiteStatement {
  public DeleteByIdStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM resource_status WHERE id = ?";
    return _query;
  }
}
