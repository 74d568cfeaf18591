/*
 * Loads a list of "similar" painting tasks for one mode and publishes it through `resultLiveData`
 * as loading, success or error resources. A refresh first marks the data as loading on the main
 * thread. It then starts a coroutine on the IO dispatcher that gathers up to 30 task IDs for the
 * mode and sends them in a query through the common API. `SimilarResponseCallback` receives the
 * reply and hands it to `SimilarObserver`, which posts the final result back into the same
 * LiveData.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.SimilarResource;
import com.norsalix.art.model.SimilarResourceQuery;
import com.norsalix.art.request.RequestManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;

public final class SimilarListResource {
   /**
    * `mode` values handled by the refresh task: 0 uses processing task IDs, 1 uses done task IDs,
    * 2 uses collected IDs, and any other value sends an empty ID list.
    */
   public static final int INITIAL_MODE = 0;
   @NotNull
   public final androidx.lifecycle.MutableLiveData<com.ixvonix.lib.Resource<com.norsalix.art.model.SimilarResource>> resultLiveData;
   public final int mode;

   public SimilarListResource(int mode) {
      this.mode = mode;
      this.resultLiveData = new androidx.lifecycle.MutableLiveData<>();
      // The constructor always forces a first load, so a new instance immediately shows the
      // loading state.
      this.refreshSimilarList(true);
   }

   // Returns at most the first count elements of the list.
   @NotNull
   public static List limitList(int count, @NotNull List list) {
      Intrinsics.checkNotNullParameter(list, "<this>");
      // A negative count is clamped to 0 and gives an empty list; the result is a `subList` view
      // backed by `list`, not a copy.
      if (count < 0) {
         count = 0;
      }
      int size = list.size();
      // For example, a count of 30 with 12 IDs gives elements 0 to 11, and with 50 IDs gives
      // elements 0 to 29.
      return list.subList(0, count > size ? size : count);
   }

   public final boolean containsTask(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      // An empty ID never matches, even if a brief in the list has an empty ID.
      if (id.length() == 0) {
         return false;
      }
      // Only the currently published value is searched, so this returns false while loading, after
      // an error, or before any data has arrived.
      com.ixvonix.lib.Resource<com.norsalix.art.model.SimilarResource> resource = this.resultLiveData.getValue();
      if (resource != null) {
         SimilarResource similar = (SimilarResource) resource.data;
         if (similar != null) {
            Iterable list = similar.getList();
            if (list != null) {
               for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) list) {
                  if (Intrinsics.areEqual(brief.getId(), id)) {
                     return true;
                  }
               }
            }
         }
      }
      return false;
   }

   @UiThread
   public final void refreshSimilarList(boolean force) {
      final SimilarObserver observer = new SimilarObserver(this);
      // Without `force`, a refresh is skipped when non-empty data is already present; null,
      // missing or empty data still triggers a reload.
      if (!force) {
         com.ixvonix.lib.Resource<com.norsalix.art.model.SimilarResource> resource = this.resultLiveData.getValue();
         if (resource != null && resource.data != null && !((SimilarResource) resource.data).isEmpty()) {
            return;
         }
      }

      this.resultLiveData.setValue(com.ixvonix.lib.Resource.ResourceFactory.loading(null));
      // Each refresh uses a new standalone Job scope, so earlier requests are not cancelled and
      // can still finish and post results in any order.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SimilarListResource.RefreshSimilarListTask(observer, null));
   }

   @DebugMetadata(
      c = "com.norsalix.art.manager.resource.SimilarListResource$refreshSimilarList$1",
      f = "SimilarListResource.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class RefreshSimilarListTask extends SuspendLambda implements Function2<Object, Object, Object> {
      private final SimilarObserver observer;

      // Runs on the IO dispatcher and only builds and enqueues the request; the network result
      // arrives later through `SimilarResponseCallback`, not through this return value.
      @Override
      @Nullable
      public final Object invokeSuspend(@NotNull Object result) {
         ResultKt.throwOnFailure(result);
         int currentMode = SimilarListResource.this.mode;
         List ids;
         if (currentMode != 0) {
            if (currentMode != 1) {
               if (currentMode != 2) {
                  ids = CollectionsKt.emptyList();
               } else {
                  TaskRunner runner = TaskRunner.instance;
                  // Mode 2 asks `PaintingTaskHelper` for collected IDs, passing 1 as its argument.
                  ids = PaintingTaskHelper.getCollectedIds(1);
               }
            } else {
               TaskRunner runner = TaskRunner.instance;
               List doneStates = TaskRunner.getStatesByStatus(ExecuteStatus.Done);
               Iterable doneIterable = doneStates;
               // The list is pre-sized to the state count, or 10 when the size is unknown, then
               // filled with each state's `executeStateId` in order.
               Collection doneIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(doneStates, 10));
               Iterator doneIterator = doneIterable.iterator();

               while (doneIterator.hasNext()) {
                  doneIds.add(((ExecuteState) doneIterator.next()).executeStateId);
               }

               ids = (List) doneIds;
            }
         } else {
            TaskRunner runner = TaskRunner.instance;
            List processingStates = TaskRunner.getStatesByStatus(ExecuteStatus.Processing);
            Iterable processingIterable = processingStates;
            Collection processingIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(processingStates, 10));
            Iterator processingIterator = processingIterable.iterator();

            while (processingIterator.hasNext()) {
               processingIds.add(((ExecuteState) processingIterator.next()).executeStateId);
            }

            ids = (List) processingIds;
         }

         // The second query argument is 1 when ads are disabled and 0 when they are enabled; only
         // the first 30 IDs are sent.
         SimilarResourceQuery query = new SimilarResourceQuery(SimilarListResource.limitList(30, ids), 1 ^ (AdsFlags.adsEnabled ? 1 : 0));
         // `enqueue` runs the call asynchronously, so this coroutine finishes right away with
         // `Unit`.
         RequestManager.INSTANCE.getCommonApi().getSimilarResources(query).enqueue(new SimilarResponseCallback(SimilarListResource.this, this.observer));
         return Unit.INSTANCE;
      }

      @Override
      @NotNull
      public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
         // Coroutine plumbing: each launch builds a fresh task that carries the same observer.
         return (Continuation<Unit>) (Continuation<?>) (new SimilarListResource.RefreshSimilarListTask(this.observer, completion));
      }

      @Override
      public final Object invoke(Object scope, Object continuation) {
         return ((SimilarListResource.RefreshSimilarListTask) (Continuation<?>) this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      }

      RefreshSimilarListTask(SimilarObserver observer, Continuation continuation) {
         super(2, continuation);
         this.observer = observer;
      }
   }
}
