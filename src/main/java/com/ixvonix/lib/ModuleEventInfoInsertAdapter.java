/*
 * Room insertion adapter for ModuleEventInfo: createQuery supplies an insert-or-replace statement,
 * and bind fills its three placeholders from one entity.
 */
package com.ixvonix.lib;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModuleEventInfoInsertAdapter extends EntityInsertionAdapter {
   public ModuleEventInfoInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR REPLACE deletes any row with a conflicting unique key before writing, so inserting an
      // existing key overwrites it.
      return "INSERT OR REPLACE INTO `module_event_info` (`id`,`task_id_list`,`claimed_reward_list`) VALUES (?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // SQLite placeholders are 1-based: 1 is id, 2 task_id_list, 3 claimed_reward_list, and each
      // null field binds SQL NULL; any entity that is not a ModuleEventInfo makes this cast throw.
      ModuleEventInfo moduleEventInfo = (ModuleEventInfo) entity;
      String value = moduleEventInfo.id;
      if (value == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, value);
      }

      value = moduleEventInfo.taskIdList;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      value = moduleEventInfo.claimedRewardList;
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

   }
}
