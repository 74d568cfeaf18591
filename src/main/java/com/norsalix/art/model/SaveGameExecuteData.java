/*
 * Carries a save game's painting execute states between JSON and the local database's
 * ExecuteStateDao. getLocalData copies every stored row into a new list, and mergeLocalData
 * combines the stored rows with the parsed list. applyToLocal inserts the held list back through
 * insertAll. The methods that reach the database are marked WorkerThread, so callers run them off
 * the main thread.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.ExecuteStateDao;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameExecuteData extends SaveGameBaseData {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @JsonField(name = "execute_list")
    @Nullable
    private ArrayList<com.norsalix.art.database.entity.ExecuteState> executeList;

    @Override
    @WorkerThread
    public void applyToLocal(@NotNull Context context) {
        // A null or empty list skips the database call, so applying a save without states leaves
        // the existing rows alone.
        if (executeList != null && !executeList.isEmpty()) {
            ((ExecuteStateDao) PaintingDaoProvider.Companion.getDatabase().executeStateDao()).insertAll(executeList);
        }
    }

    @Nullable
    public ArrayList<com.norsalix.art.database.entity.ExecuteState> getExecuteList() {
        return this.executeList;
    }

    @Override
    @WorkerThread
    public void mergeLocalData(@NotNull Context context, boolean ignoreExisting, boolean coinsMax) {
        ArrayList<ExecuteState> dbExecuteList = ((ExecuteStateDao) PaintingDaoProvider.Companion.getDatabase().executeStateDao()).getAll();
        // With ignoreExisting the stored rows replace the parsed list. They are copied into a new
        // ArrayList, so this object does not hold the list that the DAO returned.
        if (ignoreExisting) {
            setExecuteList(new ArrayList(dbExecuteList));
        } else {
            ArrayList<ExecuteState> currentList = executeList;
            // When there is no parsed list, for example because the JSON lacked execute_list, the
            // stored rows are taken as they are.
            if (currentList == null) {
                setExecuteList(new ArrayList(dbExecuteList));
            } else {
                // Each stored row either updates the parsed entry with the same executeStateId or
                // is appended. Parsed ids A and B merged with stored ids B and C update B from
                // storage, append C, and yield A, B, C.
                for ( ExecuteState dbState : dbExecuteList) {
                    boolean isNewState = true;
                    for ( ExecuteState currentState : currentList) {
                        // Intrinsics.areEqual is null-safe, so two null ids count as a match.
                        if (Intrinsics.areEqual(dbState.executeStateId, currentState.executeStateId)) {
                            isNewState = false;
                            currentState.updateFrom(dbState);
                            break;
                        }
                    }
                    if(isNewState){
                        currentList.add(dbState);
                    }
                }
                // The parsed list is changed in place, so anyone already holding it also sees the
                // updates and additions.
                setExecuteList(currentList);
            }
        }

    }

    public void setExecuteList(@Nullable ArrayList<com.norsalix.art.database.entity.ExecuteState> executeList) {
        this.executeList = executeList;
    }

    public SaveGameExecuteData(@Nullable ArrayList<com.norsalix.art.database.entity.ExecuteState> executeList) {
        this.executeList = executeList;
    }

    public SaveGameExecuteData(ArrayList list, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask yields a null list. The no-argument constructor passes 1, so a parsed
        // object starts with no list.
        this((mask & 1) != 0 ? null : list);
    }

    public SaveGameExecuteData() {
        this(null, 1, null);
    }

    public static final class Companion {

        @WorkerThread
        public final void clearLocalData(@NotNull Context context) {
        }

        @WorkerThread
        @NotNull
        public final SaveGameExecuteData getLocalData(@NotNull Context context) {
            ArrayList<ExecuteState> dbExecuteList = ((ExecuteStateDao) PaintingDaoProvider.Companion.getDatabase().executeStateDao()).getAll();
            // The DAO result is copied into a new list before being wrapped.
            return new SaveGameExecuteData(new ArrayList<ExecuteState>(dbExecuteList));

        }

        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
