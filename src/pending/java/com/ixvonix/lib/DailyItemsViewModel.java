/*
 * Holds a paged list of daily items as LiveData and republishes its load state through pagedItems
 * as Resource values. refresh$default either invalidates the current list's data source, keeping
 * the old items visible under a LOADING status, or builds a fresh list from the shared factory
 * starting at key 1 and observes it through a PagedListSubscriber. containsTask scans only the
 * items already loaded. The constructor runs the first load, so currentLiveData is set once
 * construction finishes.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DailyItemsViewModel {
    /**
     * Pages of 50 and an initial load of 50 with placeholders off, so the list holds only items
     * that have actually loaded.
     */
    public static final PagedList.Config pagedListConfig;
    @NotNull
    public static final DailyItemDataSourceFactory boundaryCallback = new DailyItemDataSourceFactory();

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(50);
        builder.setInitialLoadSizeHint(50);
        builder.setEnablePlaceholders(false);
        pagedListConfig = builder.build();
    }

    @NotNull
    public MutableLiveData<Resource<PagedList<DailyItem>>> pagedItems = new MutableLiveData<>();
    @Nullable
    public LiveData<PagedList<DailyItem>> currentLiveData;

    public DailyItemsViewModel() {
        // Mask 3 sets both bits: invalidation is on and z is forced to false. On first
        // construction currentLiveData is null, so this always takes the build path.
        refresh$default(this, false, 3);
    }

    public static void refresh$default(DailyItemsViewModel dailyItemsViewModel, boolean z, int i2) {
        // Bit 1 of the mask is the only way to turn invalidation on; with it clear, an existing
        // list is left as it is and nothing is published.
        int invalidate = ((i2 & 1) != 0) ? 1 : 0;
        // Bit 2 forces z to false; with it clear, the caller's z is kept, and z true means rebuild
        // even when a list already exists.
        if ((i2 & 2) != 0) {
            z = false;
        }
        dailyItemsViewModel.getClass();
        ResourceStatus2 status = ResourceStatus2.LOADING;
        LoadStateCallback callback = new LoadStateCallback(dailyItemsViewModel);
        LiveData liveData = dailyItemsViewModel.currentLiveData;
        // An existing list is reused unless a rebuild is forced; for example, mask 1 with z true
        // skips this branch and builds a new list.
        if (liveData != null && !z) {
            if (invalidate != 0) {
                // LOADING is published with the current items before invalidating, so observers
                // keep showing the old data while the source reloads.
                dailyItemsViewModel.pagedItems.setValue(new Resource(status, (PagedList) liveData.getValue(), null));
                LiveData liveData2 = dailyItemsViewModel.currentLiveData;
                if (liveData2 != null) {
                    PagedList pagedList = (PagedList) liveData2.getValue();
                    if (pagedList != null) {
                        DataSource dataSource = pagedList.getDataSource();
                        if (dataSource != null) {
                            dataSource.invalidate();
                        }
                    }
                }
            }
            return;
        }
        // The rebuild path publishes LOADING with no data, so observers see an empty list until
        // the new one arrives.
        dailyItemsViewModel.pagedItems.setValue(new Resource(status, null, null));
        LivePagedListBuilder livePagedListBuilder = new LivePagedListBuilder(boundaryCallback, pagedListConfig);
        // Loading starts at key 1 rather than the paging default.
        livePagedListBuilder.setInitialLoadKey(1);
        LiveData newLiveData = livePagedListBuilder.build();
        dailyItemsViewModel.currentLiveData = newLiveData;
        if (newLiveData != null) {
            // observeForever has no lifecycle owner, so this observer stays registered until
            // something removes it.
            newLiveData.observeForever(new ObserverAdapter(new PagedListSubscriber(dailyItemsViewModel, callback)));
        }
    }

    public final boolean containsTask(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // An empty id returns false without scanning.
        if (id.length() == 0) {
            return false;
        }
        LiveData liveData = this.currentLiveData;
        if (liveData != null) {
            // Only loaded pages are searched, so a task on a page not yet fetched reports false.
            Iterable iterable = (PagedList) liveData.getValue();
            if (iterable != null) {
                for (DailyItem item : (Iterable<DailyItem>) iterable) {
                    Iterator<PaintingTaskBrief> it = item.getTaskList().iterator();
                    while (it.hasNext()) {
                        // The first matching task id returns true; Intrinsics.areEqual also
                        // tolerates a null id on the task.
                        if (Intrinsics.areEqual(it.next().getId(), id)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
