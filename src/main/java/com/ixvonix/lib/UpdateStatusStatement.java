/*
 * Supplies a shared statement that overwrites status for the resource_status row with a given id,
 * binding the new status first, then the id.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusStatement extends SharedSQLiteStatement {
  public UpdateStatusStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE resource_status SET status = ? WHERE id = ?";
    return _query;
  }
}
