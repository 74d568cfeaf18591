/*
 * Reads and writes module_event_info rows through Room. Each row holds an id plus task_id_list and
 * claimed_reward_list text. insert goes through ModuleEventInfoInsertAdapter, whose INSERT OR
 * REPLACE overwrites a row with a conflicting key. getById maps the first matching row to a
 * ModuleEventInfo or returns null. Both methods run in a transaction on the same RoomDatabase and
 * first assert that no suspending transaction is active.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ModuleEventInfoDao implements BriefDao {
   public final RoomDatabase database;
   public final ModuleEventInfoInsertAdapter insertAdapter;

   public ModuleEventInfoDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new ModuleEventInfoInsertAdapter(database);
      new ModuleEventInfoDeleteAll(database);
   }

   /**
    * Returns the id given back by the insert adapter. endTransaction() runs in finally, so it runs even when
    * the insert throws.
    */
   public final long insert(final ModuleEventInfo moduleEventInfo) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long insertAndReturnId;
      try {
         insertAndReturnId = this.insertAdapter.insertAndReturnId(moduleEventInfo);
         // Without this mark endTransaction rolls back; if insertAndReturnId throws, the mark is
         // skipped and nothing is kept.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return insertAndReturnId;
   }

   public final ModuleEventInfo getById(final String s) {
      // The pooled query has one argument slot, and release() in the inner finally hands it back.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM module_event_info WHERE id = ?", 1);
      // A null id binds SQL NULL, and "id = NULL" matches no row, so the method then returns null.
      if (s == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, s);
      }
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         // The cursor is closed and the query released even if reading fails, and endTransaction() runs after
         // that.
         final Cursor cursor = DBUtil.query(this.database, query, false);
         try {
            // getColumnIndexOrThrow throws if the result lacks any of the three columns.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int taskIdListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "task_id_list");
            final int claimedRewardListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "claimed_reward_list");
            ModuleEventInfo moduleEventInfo;
            // Only the first row is read; an empty result returns null.
            if (cursor.moveToFirst()) {
               String string;
               // A NULL column becomes a null field rather than an empty string.
               if (cursor.isNull(idIndex)) {
                  string = null;
               } else {
                  string = cursor.getString(idIndex);
               }
               String string2;
               if (cursor.isNull(taskIdListIndex)) {
                  string2 = null;
               } else {
                  string2 = cursor.getString(taskIdListIndex);
               }
               String string3;
               if (cursor.isNull(claimedRewardListIndex)) {
                  string3 = null;
               } else {
                  string3 = cursor.getString(claimedRewardListIndex);
               }
               moduleEventInfo = new ModuleEventInfo(string, string2, string3);
            } else {
               moduleEventInfo = null;
            }
            // Marked successful even though it only reads, so endTransaction commits instead of
            // rolling back.
            this.database.setTransactionSuccessful();
            return moduleEventInfo;
         } finally {
            cursor.close();
            query.release();
         }
      } finally {
         this.database.endTransaction();
      }
   }
}
