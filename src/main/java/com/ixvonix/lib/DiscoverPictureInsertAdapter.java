package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norsalix.art.database.entity.DiscoverPictureInfo;

/**
 * Binds a DiscoverPictureInfo to the insert SQL. The slot numbers follow the column list in
 * createQuery.
 */
public final class DiscoverPictureInsertAdapter extends EntityInsertionAdapter<DiscoverPictureInfo> {
  public DiscoverPictureInsertAdapter(RoomDatabase database) {
    super(database);
  }

  // An id of 0 is turned into NULL so that SQLite assigns a new row id.
  @Override
  public String createQuery() {
    // OR IGNORE leaves an existing conflicting row untouched and inserts nothing in its place.
    return "INSERT OR IGNORE INTO `discover_picture_info` (`id`,`user_id`,`task_list_json`,`task_list_type`,`date`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DiscoverPictureInfo value) {
    // Slot 1 feeds nullif, so an id of 0 gets a fresh row id.
    stmt.T(1, value.discoverPictureId);
    if (value.userId == null) {
      stmt.i0(2);
    } else {
      stmt.O(2, value.userId);
    }
    if (value.taskListJson == null) {
      stmt.i0(3);
    } else {
      stmt.O(3, value.taskListJson);
    }
    stmt.T(4, value.taskListType);
    if (value.date == null) {
      stmt.i0(5);
    } else {
      stmt.O(5, value.date);
    }
  }
}
