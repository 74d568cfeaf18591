/*
 * Supplies the SQL for the shared UPDATE that LuckyFlopCountDaoImpl binds as count, user id and
 * date, matching the three placeholders left to right.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LuckyFlopCountUpdateStatement extends SharedSQLiteStatement {
  public LuckyFlopCountUpdateStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "UPDATE lucky_flop_count_info SET flipped_count = ? where user_id = ? AND date = ?";
    return query;
  }
}
