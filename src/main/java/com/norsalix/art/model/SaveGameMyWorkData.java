/*
 * Carries two lists of a saved game, resource states and execute states, and syncs them with the
 * matching database tables reached through PaintingDaoProvider. Companion.getLocalData copies both
 * tables into a snapshot. mergeLocalData combines a snapshot with the tables by matching ids, and
 * applyToLocal inserts a snapshot's entries back into the tables. Each list is handled separately,
 * resources first, and the database methods are annotated @WorkerThread.
 */
package com.norsalix.art.model;

import android.content.Context;

import androidx.annotation.WorkerThread;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.ExecuteStateDao;
import com.ixvonix.lib.ResourceStateDaoImpl;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class SaveGameMyWorkData extends SaveGameBaseData {
   @NotNull
   public static final Companion Companion = new Companion(null);
   @JsonField(
      name = {"execute_list"}
   )
   @Nullable
   private ArrayList<ExecuteState> executeList;
   @JsonField(
      name = {"resource_list"}
   )
   @Nullable
   private ArrayList<ResourceState> resourceList;

   // Default-argument constructor: each mask bit selects the default for the matching parameter.
   public SaveGameMyWorkData(ArrayList resourceList, ArrayList executeList, int mask, DefaultConstructorMarker marker) {
      // The no-argument constructor passes mask 3, so both lists start null.
      this((mask & 1) != 0 ? null : (ArrayList)resourceList, (mask & 2) != 0 ? null : (ArrayList)executeList);
   }

   @Override
   @WorkerThread
   public void applyToLocal(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList<ResourceState> resourceList = this.resourceList;
      // A null or empty list writes nothing; entries are passed to insertAll without clearing the
      // table first, unlike the gift data.
      if (resourceList != null && !resourceList.isEmpty()) {
         ((ResourceStateDaoImpl)PaintingDaoProvider.Companion.getInstance().getResourceStateDao()).insertAll(resourceList);
      }

      ArrayList<ExecuteState> executeList = this.executeList;
      if (executeList != null && !executeList.isEmpty()) {
         ((ExecuteStateDao)PaintingDaoProvider.Companion.getInstance().getExecuteStateDao()).insertAll(executeList);
      }

   }

   @Nullable
   public final ArrayList<ExecuteState> getExecuteList() {
      return this.executeList;
   }

   @Nullable
   public final ArrayList<ResourceState> getResourceList() {
      return this.resourceList;
   }

   @Override
   @WorkerThread
   public void mergeLocalData(@NotNull Context context, boolean overrideWithLocal, boolean mergeWithLocal) {
      Intrinsics.checkNotNullParameter(context, "context");
      ArrayList<ResourceState> localResources = ((ResourceStateDaoImpl)PaintingDaoProvider.Companion.getInstance().getResourceStateDao()).getAll();
      if (overrideWithLocal) {
         // overrideWithLocal replaces the snapshot with a copy of the local list; otherwise the
         // lists are merged, and mergeWithLocal is not consulted.
         this.resourceList = new ArrayList<>(localResources);
      } else {
         ArrayList<ResourceState> resourceList = this.resourceList;
         if (resourceList == null) {
            // A snapshot without this list simply takes a copy of the local one.
            resourceList = new ArrayList<>(localResources);
         } else {
            for (ResourceState state : resourceList) {
               // Every saved entry's status is reset to "None" before merging, so saved entries
               // with no local match keep "None".
               state.status = "None";
            }

            // Merge each local entry into the saved entry with the same id, or append it.
            for (ResourceState localState : localResources) {
               boolean found = false;
               for (ResourceState state : resourceList) {
                  // Intrinsics.areEqual is a null-safe equals, so two null ids also count as a
                  // match.
                  if (Intrinsics.areEqual(localState.resourceId, state.resourceId)) {
                     state.updateFrom(localState);
                     found = true;
                     break;
                  }
               }
               if (!found) {
                  // Unmatched local entries are appended as the same objects, not copies; because
                  // the list being searched grows, a later local entry with the same id updates
                  // this appended entry instead of adding a duplicate.
                  resourceList.add(localState);
               }
            }
         }
         // Example: saved [A with id 1] and local [id 1, id 2] gives [A updated from local id 1,
         // local id 2].
         this.resourceList = resourceList;
      }

      ArrayList<ExecuteState> localExecutes = ((ExecuteStateDao)PaintingDaoProvider.Companion.getInstance().getExecuteStateDao()).getAll();
      if (overrideWithLocal) {
         // Execute states follow the same rules as resources, except that no field of the saved
         // entries is reset before merging.
         this.executeList = new ArrayList<>(localExecutes);
      } else {
         ArrayList<ExecuteState> executeList = this.executeList;
         if (executeList == null) {
            executeList = new ArrayList<>(localExecutes);
         } else if (!overrideWithLocal) {
            // Merge each local entry into the saved entry with the same id, or append it.
            for (ExecuteState localState : localExecutes) {
               boolean found = false;
               for (ExecuteState state : executeList) {
                  if (Intrinsics.areEqual(localState.executeStateId, state.executeStateId)) {
                     state.updateFrom(localState);
                     found = true;
                     break;
                  }
               }
               if (!found) {
                  executeList.add(localState);
               }
            }
         }
         // The resulting list object is stored back, which also covers the case where a new copy
         // was made for a null snapshot.
         this.executeList = executeList;
      }
   }

   public final void setExecuteList(@Nullable ArrayList<ExecuteState> executeList) {
      this.executeList = executeList;
   }

   public final void setResourceList(@Nullable ArrayList<ResourceState> resourceList) {
      this.resourceList = resourceList;
   }

   public SaveGameMyWorkData(@Nullable ArrayList<ResourceState> resourceList, @Nullable ArrayList<ExecuteState> executeList) {
      this.resourceList = resourceList;
      this.executeList = executeList;
   }

   public SaveGameMyWorkData() {
      this((ArrayList)null, (ArrayList)null, 3, (DefaultConstructorMarker)null);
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
      public final SaveGameMyWorkData getLocalData(@NotNull Context context) {
         Intrinsics.checkNotNullParameter(context, "context");
         PaintingDaoProvider.Companion provider = PaintingDaoProvider.Companion;
         // Both tables are read into fresh ArrayLists, resources first and then executes.
         return new SaveGameMyWorkData(new ArrayList<ResourceState>(((ResourceStateDaoImpl)provider.getInstance().getResourceStateDao()).getAll()), new ArrayList<ExecuteState>(((ExecuteStateDao)provider.getInstance().getExecuteStateDao()).getAll()));
      }
   }
}
