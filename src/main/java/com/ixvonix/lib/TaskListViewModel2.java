/*
 * Exposes a filtered, paged list of painting tasks as a Resource in resultLiveData. The
 * constructor picks one of two DataSource.Factory types by flag and calls refreshTaskList. On its
 * first run, refreshTaskList builds a LivePagedList whose every emission passes through
 * TaskFilterFunction and TaskListSingleObserver back into resultLiveData. Later refreshes mark the
 * result LOADING, can reset the factory's page to 1, and invalidate the current data source so
 * that a new list is loaded and filtered. Calls must come from the main thread because
 * resultLiveData is written with setValue.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class TaskListViewModel2 {

    @NotNull
    public final MutableLiveData<Resource<PagedList<PaintingTaskBrief>>> resultLiveData;

    @NotNull
    public final DataSource.Factory<Integer, PaintingTaskBrief> dataSourceFactory;

    /**
     * Null until the first refresh that passes the checks builds it; later refreshes reuse it.
     */
    @Nullable
    public LiveData<PagedList<PaintingTaskBrief>> currentList;

    @NotNull
    public final String layoutKey;

    public final int mode;

    /**
     * Pages of 100 items with an initial load of 100 and no placeholders, so the list holds only
     * items already loaded.
     */
    public static final PagedList.Config pageConfig;

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(100);
        builder.setInitialLoadSizeHint(100);
        builder.setEnablePlaceholders(false);
        pageConfig = builder.build();
    }

    public TaskListViewModel2(@NotNull String moduleKey, int mode) {
        this.layoutKey = moduleKey;
        this.mode = mode;
        this.resultLiveData = new MutableLiveData<>();

        dataSourceFactory= ( FeatureFlags.usePaintingTaskFactory()) ?
                new PaintingTaskFactory(moduleKey) : new PaintingTaskDataSourceFactory(moduleKey);

        // Loading starts as soon as the view model is created.
        refreshTaskList(true);
    }


    @UiThread
    public final void refreshTaskList(boolean update) {

        // The refresh is skipped only when the constant and all three flags are false.
        if (!BooleanConstants.FALSE_15
                && !FeatureFlags.usePaintingTaskFactory()
                && !FeatureFlags.isRefreshEnabled()
                && !FeatureFlags.isTaskListEnabled()) {
            return;
        }

        AppLog.debug("ll2", "refreshTaskList, layoutKey: " + layoutKey + ", forceUpdate: " + update);

        final Resource<PagedList<PaintingTaskBrief>> currentResource = resultLiveData.getValue();
        // A refresh during a load is dropped; LOADING lasts until TaskListSingleObserver writes
        // SUCCESS or ERROR.
        if (currentResource != null && currentResource.isLoading()) {
            return;
        }

        TaskListSingleObserver singleObserver = new TaskListSingleObserver(this);

        if (currentList == null) {
            // The first result carries no data yet. The paged list starts at key 1 and is observed
            // forever, so every new PagedList goes through filtering.
            resultLiveData.setValue(new Resource<>(ResourceStatus2.LOADING, null, null));
            LivePagedListBuilder<Integer, PaintingTaskBrief> builder =
                    new LivePagedListBuilder<>(dataSourceFactory, pageConfig);
            builder.setInitialLoadKey(1);
            currentList = builder.build();
            LiveData<PagedList<PaintingTaskBrief>> list = currentList;
            if (list != null) {
                list.observeForever(new ObserverAdapter(new TaskFilterFunction(this, singleObserver)));
            }

        } else {
            PagedList<PaintingTaskBrief> lastData = currentList.getValue();
            // Later loads keep the last list visible alongside the LOADING status.
            resultLiveData.setValue(new Resource<>(ResourceStatus2.LOADING, lastData, null));

            // A forced update resets the factory's page counter to 1, so the next data source
            // starts from the first page.
            if (update) {
                if (dataSourceFactory instanceof PaintingTaskFactory) {
                    ((PaintingTaskFactory) dataSourceFactory).pageState.page = 1;
                }

                if (dataSourceFactory instanceof PaintingTaskDataSourceFactory) {
                    ((PaintingTaskDataSourceFactory) dataSourceFactory).pageState.page = 1;
                }
            }

            if (currentList != null) {
                PagedList<PaintingTaskBrief> pagedList = currentList.getValue();
                if (pagedList != null) {
                    DataSource<?, PaintingTaskBrief> dataSource = pagedList.getDataSource();
                    if (dataSource != null) {
                        // Invalidating makes the LivePagedList create a new data source from the
                        // factory and emit a fresh list into the observer registered on the first
                        // run.
                        dataSource.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Scans only the items already loaded in the current unfiltered list; an empty id, or no list
     * yet, gives false.
     */
    public final boolean containsTask(@NotNull String taskId) {
        if (taskId.isEmpty()) {
            return false;
        }
        if (currentList != null) {
            List<PaintingTaskBrief> list = currentList.getValue();
            if (list != null) {
                for (PaintingTaskBrief brief : list) {
                    if (taskId.equals(brief.getId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
