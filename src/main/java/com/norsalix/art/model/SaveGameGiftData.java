/*
 * Holds the gift list of a saved game and moves it between that snapshot and the gift table
 * reached through PaintingDaoProvider. Companion.getLocalData builds a snapshot from every stored
 * gift. mergeLocalData can replace the saved list with the stored one. applyToLocal writes a saved
 * list back by emptying the table and inserting the list inside one outer transaction. The methods
 * that touch the database are annotated @WorkerThread.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.GiftDao;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.Gift;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameGiftData extends SaveGameBaseData {
   @NotNull
   public static final Companion Companion = new Companion(null);
   @JsonField(
      name = {"gift_list"}
   )
   @Nullable
   private ArrayList<Gift> giftList;

   // Default-argument constructor: bit 0 of the mask selects the default for giftList.
   public SaveGameGiftData(ArrayList giftList, int mask, DefaultConstructorMarker marker) {
      // The no-argument constructor passes mask 1, so giftList starts null.
      this((mask & 1) != 0 ? null : giftList);
   }

   @Override
   @WorkerThread
   public void applyToLocal(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList<Gift> giftList = this.giftList;
      // A null or empty saved list leaves the stored gifts untouched instead of wiping them.
      if (giftList != null && !giftList.isEmpty()) {
         // Replace the stored gifts: delete all of them, then insert the saved list.
         GiftDao giftDao = (GiftDao)PaintingDaoProvider.Companion.getInstance().getGiftDao();
         giftDao.__db.assertNotSuspendingTransaction();
         // The delete and the insert share one outer transaction, so a failed insert rolls the
         // delete back and the stored gifts stay.
         giftDao.__db.beginTransaction();
         try {
            // The delete statement belongs to the DAO and is handed back in the finally below,
            // even when the delete throws.
            SupportSQLiteStatement statement = giftDao.__preparedStmtOfDeleteAll.acquire();
            giftDao.__db.beginTransaction();

            try {
               statement.executeUpdateDelete();
               // Marking the transaction successful lets the outer one commit the delete; if the
               // delete throws, ending it rolls back.
               giftDao.__db.setTransactionSuccessful();
            } finally {
               giftDao.__db.endTransaction();
               giftDao.__preparedStmtOfDeleteAll.release(statement);
            }

            // The insert runs in a second, nested transaction inside the outer one.
            GiftDao insertDao = (GiftDao)PaintingDaoProvider.Companion.getInstance().getGiftDao();
            insertDao.__db.assertNotSuspendingTransaction();
            insertDao.__db.beginTransaction();

            try {
               insertDao.__insertionAdapterOfGift.insert(giftList);
               insertDao.__db.setTransactionSuccessful();
            } finally {
               insertDao.__db.endTransaction();
            }
            // This is reached only when both the delete and the insert succeeded; without it, the
            // endTransaction below rolls both back.
            giftDao.__db.setTransactionSuccessful();
         } finally {
            giftDao.__db.endTransaction();
         }
      }

   }

   @Nullable
   public final ArrayList<Gift> getGiftList() {
      return this.giftList;
   }

   @Override
   @WorkerThread
   public void mergeLocalData(@NotNull Context context, boolean overrideWithLocal, boolean mergeWithLocal) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (overrideWithLocal) {
         // Override copies every stored gift into a new list; when overrideWithLocal is false the
         // saved list is kept as it is, whatever mergeWithLocal says.
         this.giftList = new ArrayList<>(((GiftDao)PaintingDaoProvider.Companion.getInstance().getGiftDao()).getAll());
      }

   }

   public final void setGiftList(@Nullable ArrayList<Gift> giftList) {
      this.giftList = giftList;
   }

   /**
    * Stores the given list itself, not a copy; null means there are no gifts to apply.
    */
   public SaveGameGiftData(@Nullable ArrayList<Gift> giftList) {
      this.giftList = giftList;
   }

   public SaveGameGiftData() {
      this(null, 1, null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @WorkerThread
      public final void clearLocalData(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
      }

      @WorkerThread
      @NotNull
      public final SaveGameGiftData getLocalData(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Copies every stored gift into a fresh ArrayList, so later edits to the snapshot do not
         // touch the list that getAll returned.
         return new SaveGameGiftData(new ArrayList<Gift>(((GiftDao)PaintingDaoProvider.Companion.getInstance().getGiftDao()).getAll()));
      }
   }
}
