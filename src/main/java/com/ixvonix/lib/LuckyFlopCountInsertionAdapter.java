/*
 * Tells Room how to insert a LuckyFlopCountInfo: the INSERT text, and the binding of the entity's
 * four fields to its placeholders in column order.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.LuckyFlopCountInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LuckyFlopCountInsertionAdapter extends EntityInsertionAdapter<LuckyFlopCountInfo> {
  public LuckyFlopCountInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif turns a rowId of 0 into NULL, leaving the id for the database to assign; OR IGNORE
    // means a row that breaks a constraint is skipped without an error.
    return "INSERT OR IGNORE INTO `lucky_flop_count_info` (`id`,`user_id`,`flipped_count`,`date`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, LuckyFlopCountInfo entity) {
    statement.bindLong(1, entity.rowId);
    if (entity.userId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.userId);
    }
    statement.bindLong(3, entity.flippedCount);
    if (entity.date == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.date);
    }
  }
}
