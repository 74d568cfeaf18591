/*
 * Supplies a shared statement that sets is_collect and collect_time on the resource_status row
 * with a given id; placeholders are bound as flag, time, then id.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCollectStatement extends SharedSQLiteStatement {
  public UpdateCollectStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "UPDATE resource_status SET is_collect = ?, collect_time = ? WHERE id = ?";
    return _query;
  }
}
