/*
 * Turns a DiscoverPictureInfo into the five bound values of the INSERT OR IGNORE statement that
 * DiscoverPictureDaoImpl runs through insertAndReturnId.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

public final class DiscoverPictureInsertAdapter extends EntityInsertionAdapter<DiscoverPictureInfo> {
  public DiscoverPictureInsertAdapter(RoomDatabase database) {
    super(database);
  }

  // An id of 0 is turned into NULL so that SQLite assigns a new row id.
  @Override
  public String createQuery() {
    return "INSERT OR IGNORE INTO `discover_picture_info` (`id`,`user_id`,`task_list_json`,`task_list_type`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DiscoverPictureInfo value) {
    // Slots follow the column list. The id is bound as a long so that nullif can turn 0 into NULL,
    // and each null string is bound as SQL NULL rather than skipped.
    stmt.bindLong(1, value.discoverPictureId);
    if (value.userId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.userId);
    }
    if (value.taskListJson == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.taskListJson);
    }
    stmt.bindLong(4, value.taskListType);
    if (value.date == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.date);
    }
  }
}
