/*
 * Holds a saved game's list of resource states and moves it between the save and the local
 * resource-state table reached through PaintingDaoProvider. getLocalData copies the table into a
 * new instance, and applyToLocal inserts the held list into the table. mergeLocalData either
 * replaces the held list with the table's rows or folds those rows into it by resourceId. The list
 * travels in JSON under the key resource_list.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.ResourceStateDaoImpl;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ResourceState;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameResourceData extends SaveGameBaseData {

    @NotNull
    public static final Companion Companion = new Companion(null);
    @JsonField(name = "resource_list")
    @Nullable
    private ArrayList<ResourceState> resourceList;

    // Uses a null list when bit 0 of the mask is set.
    public SaveGameResourceData(ArrayList resourceList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : resourceList);
    }

    @WorkerThread
    @Override
    public void applyToLocal(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<ResourceState> resourceList = this.resourceList;
        // A null or empty list writes nothing to the table, and insertAll is the only table call
        // made here.
        if (resourceList == null || resourceList.isEmpty()) {
            return;
        }
        ((ResourceStateDaoImpl) PaintingDaoProvider.Companion.getInstance().getResourceStateDao()).insertAll(resourceList);
    }

    @Nullable
    public final ArrayList<ResourceState> getResourceList() {
        return this.resourceList;
    }

    @WorkerThread
    @Override
    public void mergeLocalData(@NotNull Context context, boolean overwriteWithLocal, boolean secondaryOption) {
        Object match;
        Intrinsics.checkNotNullParameter(context, "context");
        // The result of getAll is cast to ArrayList, so the DAO has to return that type. It is
        // read on every call, including overwrite mode.
        ArrayList localList = (ArrayList) ((ResourceStateDaoImpl) PaintingDaoProvider.Companion.getInstance().getResourceStateDao()).getAll();
        if (overwriteWithLocal) {
            // Overwrite mode discards the saved list and keeps a copy of the local rows, so later
            // changes to resourceList do not change localList.
            this.resourceList = new ArrayList<>(localList);
            return;
        }
        ArrayList mergedList = this.resourceList;
        if (mergedList == null) {
            // With no saved list, the result is simply a copy of the local rows.
            mergedList = new ArrayList(localList);
        } else {
            // Reset the saved states, then update or add them from the local states by resource id.
            Iterator savedIterator = mergedList.iterator();
            // Every saved state first gets status "None". Only states that match a local row are
            // then passed to updateFrom, so entries found only in the save remain in the list with
            // status "None".
            while (savedIterator.hasNext()) {
                ((ResourceState) savedIterator.next()).status = "None";
            }
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                ResourceState localState = (ResourceState) localIterator.next();
                // A linear search finds the first entry with the same resourceId, using null-aware
                // equality, so the merge costs local size times merged size. Example: saved ids
                // [A, B] and local ids [B, C] give [A (None), B updated from local, C appended].
                // Entries appended earlier are searched too, so a second local row with an already
                // appended id updates that row instead of being added again.
                Iterator mergedIterator = mergedList.iterator();
                while (true) {
                    if (!mergedIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = mergedIterator.next();
                    if (Intrinsics.areEqual(localState.resourceId, ((ResourceState) match).resourceId)) {
                        break;
                    }
                }
                ResourceState matchingState = (ResourceState) match;
                if (matchingState == null) {
                    // The local object itself is appended, not a copy.
                    mergedList.add(localState);
                } else {
                    matchingState.updateFrom(localState);
                }
            }
        }
        // In the null case this stores the new copy. Otherwise mergedList is the list already
        // held, changed in place.
        this.resourceList = mergedList;
    }

    public final void setResourceList(@Nullable ArrayList<ResourceState> resourceList) {
        this.resourceList = resourceList;
    }

    public SaveGameResourceData(@Nullable ArrayList<ResourceState> resourceList) {
        this.resourceList = resourceList;
    }

    /**
     * Mask 1 selects the null default, so a fresh instance holds no list.
     */
    public SaveGameResourceData() {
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
        public final SaveGameResourceData getLocalData(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The list the DAO returns is copied, so the new instance never shares it with the
            // caller of getAll.
            return new SaveGameResourceData(new ArrayList((ArrayList) ((ResourceStateDaoImpl) PaintingDaoProvider.Companion.getInstance().getResourceStateDao()).getAll()));
        }
    }
}
