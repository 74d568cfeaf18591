/*
 * Shared Room statement that deletes every row of module_event_info; SharedSQLiteStatement
 * compiles it once and reuses it.
 */
package com.ixvonix.lib;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ModuleEventInfoDeleteAll extends SharedSQLiteStatement {
   public ModuleEventInfoDeleteAll(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM module_event_info";
   }
}
