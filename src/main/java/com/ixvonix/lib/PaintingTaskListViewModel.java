/*
 * Holds one paged list of painting task briefs and publishes its load state through stateLiveData
 * as a Resource. On its first run, refreshTaskList builds the LivePagedListBuilder pipeline over
 * taskDataSourceFactory and the shared paging config; later runs invalidate the current DataSource
 * instead. Each emitted PagedList goes through TaskListMapper, which runs ThemeMapper off the main
 * thread and hands the result to TaskListObserver, which sets SUCCESS or ERROR on stateLiveData.
 * The constructor starts the first load, so the state is LOADING right after construction.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskListViewModel extends ViewModel {
   /**
    * Built once in the constructor from the list options; refreshTaskList rewrites the page key
    * held in its pageState.
    */
   @NotNull
   public final TaskDataSourceFactory taskDataSourceFactory;
   @NotNull
   public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> stateLiveData;
   /**
    * Null until the first refreshTaskList builds it; containsTask and every later refresh read it
    * from here.
    */
   @Nullable
   public LiveData<PagedList<PaintingTaskBrief>> pagedListLiveData;
   @NotNull
   public final String taskListKey;
   public static final PagedList.Config pagingConfig;

   public PaintingTaskListViewModel(@NotNull String taskListKey, boolean sortByActiveTime, boolean needIncompleteTask, boolean isTop, @NotNull String from) {
      super();
      this.taskListKey = taskListKey;
      this.stateLiveData = new MutableLiveData<>();
      this.taskDataSourceFactory = new TaskDataSourceFactory(this.taskListKey, sortByActiveTime, needIncompleteTask, isTop, from);
      // This first call finds pagedListLiveData null, so it builds the paged pipeline.
      this.refreshTaskList(true);
   }

   public final boolean containsTask(@NotNull String id) {
      Intrinsics.checkNotNullParameter(id, "id");
      // An empty id matches nothing, so the scan is skipped.
      if (id.length() == 0) {
         return false;
      } else {
         // Only items already loaded into the current PagedList are scanned, one by one. With no
         // LiveData or no emitted list yet, the answer is false.
         LiveData<PagedList<PaintingTaskBrief>> liveData = this.pagedListLiveData;
         if (liveData != null) {
            PagedList<PaintingTaskBrief> list = liveData.getValue();
            if (list != null) {
               Iterator<PaintingTaskBrief> iterator = list.iterator();

               while(iterator.hasNext()) {
                  PaintingTaskBrief task = iterator.next();
                  if (Intrinsics.areEqual(task.getId(), id)) {
                     return true;
                  }
               }
            }
         }

         return false;
      }
   }

   @UiThread
   public final void refreshTaskList(boolean createNew) {
      AppLog.log("PaintingTaskListRes", "refreshTaskList, taskListKey: " + this.taskListKey + ", forceUpdate: " + createNew);
      Resource<PagedList<PaintingTaskBrief>> current = this.stateLiveData.getValue();
      // A load that is still running is left alone.
      if (current == null || !current.isLoading()) {
         TaskListObserver observer = new TaskListObserver(this);
         // The first run builds the LiveData and registers the mapper; every later run only
         // reloads through invalidation.
         if (this.pagedListLiveData == null) {
            this.stateLiveData.setValue(new Resource<>(ResourceStatus2.LOADING, null, null));
            LivePagedListBuilder builder = new LivePagedListBuilder(this.taskDataSourceFactory, pagingConfig);
            // Paging starts from key 1.
            builder.setInitialLoadKey(1);
            this.pagedListLiveData = builder.build();
            LiveData<PagedList<PaintingTaskBrief>> liveData = this.pagedListLiveData;
            if (liveData != null) {
               // The wrapper turns TaskListMapper into an Observer. observeForever keeps it active
               // without a lifecycle owner, so every new PagedList runs the mapper.
               liveData.observeForever(new ObserverWrapper(new TaskListMapper(this, observer)));
            }
         } else {
            LiveData<PagedList<PaintingTaskBrief>> liveData = this.pagedListLiveData;
            // Later runs keep the current list as data while LOADING, so the list already shown
            // stays available during the reload.
            this.stateLiveData.setValue(new Resource<>(ResourceStatus2.LOADING, liveData.getValue(), null));
            if (createNew) {
               // Resets the factory's shared page key to 1 before invalidation; when createNew is
               // false, the key is left as it was.
               this.taskDataSourceFactory.pageState.key = 1;
            }

            liveData = this.pagedListLiveData;
            if (liveData != null) {
               PagedList<PaintingTaskBrief> list = liveData.getValue();
               if (list != null) {
                  DataSource dataSource = list.getDataSource();
                  if (dataSource != null) {
                     // Invalidating makes the LivePagedListBuilder LiveData create a new
                     // DataSource from the factory and emit a fresh PagedList, which passes
                     // through the mapper again.
                     dataSource.invalidate();
                  }
               }
            }
         }
      }

   }

   /** The list's load state and pages, for the gallery list. */
   @NotNull
   public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getTaskListLiveData() {
      return this.stateLiveData;
   }

   /** The same state LiveData; the collect list reads it under this name. */
   @NotNull
   public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getCollectLiveData() {
      return this.stateLiveData;
   }

   /** The same state LiveData; the uploaded (UGC) list reads it under this name. */
   @NotNull
   public final LiveData<Resource<PagedList<PaintingTaskBrief>>> getUgcLiveData() {
      return this.stateLiveData;
   }

   /** Pull-to-refresh: reloads the list from its first page. */
   @UiThread
   public final void refresh() {
      this.refreshTaskList(true);
   }

   /** Pull-up: reloads the current list; the paged list itself fetches further pages while scrolling. */
   @UiThread
   public final void loadMore() {
      this.refreshTaskList(false);
   }

   /** Reports a tap on a task of this list (uploaded tasks flagged by isUgc). */
   public final void recordTaskClick(@NotNull String taskId, boolean isUgc) {
      PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(taskId, this.taskListKey, false, 0, isUgc);
   }

   static {
      // Pages of 100 with an initial load of 100 and placeholders disabled, so the list holds only
      // loaded items.
      PagedList.Config.Builder builder = new PagedList.Config.Builder();
      builder.setPageSize(100);
      builder.setInitialLoadSizeHint(100);
      builder.setEnablePlaceholders(false);
      pagingConfig = builder.build();
   }
}
