/*
 * Holds the unlock task rows for a save-game payload and moves them between that payload and the
 * local database reached through PaintingDaoProvider. Companion.getLocalData copies every stored
 * row into a new instance. mergeLocalData refreshes this instance from the database when isUserId
 * is set, and applyToLocal replaces the stored rows with this instance's list. The database work
 * runs synchronously, which is why these methods are marked for worker threads.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.UnlockTaskDao;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameUnlockTaskData extends SaveGameBaseData {

    @JsonField(name = "unlock_task_list")
    @Nullable
    private ArrayList<UnlockTaskInfo> unlockList;

    /**
     * Default-argument constructor: when bit 0 of mask is set, the passed list is ignored and the
     * field starts null.
     */
    public SaveGameUnlockTaskData(ArrayList list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public SaveGameUnlockTaskData(@Nullable ArrayList<UnlockTaskInfo> unlockList) {
        this.unlockList = unlockList;
    }

    public SaveGameUnlockTaskData() {
        this(null);
    }

    @WorkerThread
    @Override
    public void applyToLocal(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null or empty list returns before touching the database, so an empty payload never
        // wipes the stored tasks.
        if (unlockList == null || unlockList.isEmpty()) {
            return;
        }
        // Replace the stored unlock tasks with this list
        PaintingDaoProvider.Companion companion = PaintingDaoProvider.Companion;
        UnlockTaskDao dao = (UnlockTaskDao) companion.getInstance().getUnlockTaskDao();
        dao.database.assertNotSuspendingTransaction();
        // The delete and the insert share one outer transaction, so a failed insert rolls the
        // delete back and the stored tasks stay.
        dao.database.beginTransaction();
        try {
            // The prepared delete statement is borrowed from the DAO and released in the finally
            // block even when the delete throws, so it can be acquired again.
            SupportSQLiteStatement acquire = dao.deleteAllStatement.acquire();
            dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
                dao.deleteAllStatement.release(acquire);
            }

            // Insertion runs in its own call after the delete, inside the same outer transaction.
            UnlockTaskDao insertDao = (UnlockTaskDao) companion.getInstance().getUnlockTaskDao();
            ArrayList<UnlockTaskInfo> newList = unlockList;
            insertDao.insertAll(newList);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
    }

    @Nullable
    public final ArrayList<UnlockTaskInfo> getUnlockList() {
        return unlockList;
    }

    @WorkerThread
    @Override
    public void mergeLocalData(@NotNull Context context, boolean isUserId, boolean isClear) {
        Intrinsics.checkNotNullParameter(context, "context");
        // When isUserId is false the list is left as it was; isClear is not read.
        if (isUserId) {
            PaintingDaoProvider.Companion provider = PaintingDaoProvider.Companion;
            // Copying the DAO result into a new ArrayList fits the field's ArrayList type and
            // keeps later changes to the field apart from the returned list.
            ArrayList<UnlockTaskInfo> arrayList =
                new ArrayList<>(((UnlockTaskDao) provider.getInstance().getUnlockTaskDao()).getAll());
            unlockList = arrayList;
        }
    }

    public final void setUnlockList(@Nullable ArrayList<UnlockTaskInfo> arrayList) {
        unlockList = arrayList;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @WorkerThread
        @NotNull
        public final SaveGameUnlockTaskData getLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            PaintingDaoProvider.Companion provider = PaintingDaoProvider.Companion;
            ArrayList<UnlockTaskInfo> arrayList =
                new ArrayList<>(((UnlockTaskDao) provider.getInstance().getUnlockTaskDao()).getAll());
            return new SaveGameUnlockTaskData(arrayList);
        }

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
        }
    }

    /**
     * Shared companion built through the marker constructor, since the no-argument one is private.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
}
