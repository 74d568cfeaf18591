package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.DailyItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The daily tab's list: today's daily cards, paged from the content API by DailyItemDataSource
 * (pages of 50 starting at page 1) and published as a resource, LOADING while a page list is
 * built and SUCCESS with each list the pager hands out. The list is shared by every daily tab of
 * the process; refresh reloads it.
 */
public final class DailyListViewModel extends AndroidViewModel {
    private static final PagedList.Config PAGED_LIST_CONFIG = new PagedList.Config.Builder()
            .setPageSize(50)
            .setInitialLoadSizeHint(50)
            .setEnablePlaceholders(false)
            .build();

    /**
     * Static, so every DailyListViewModel and every daily tab share one list, and it outlives each
     * model.
     */
    private static final MutableLiveData<Resource<PagedList<DailyItem>>> dailyItems = new MutableLiveData<>();
    @Nullable
    private static LiveData<PagedList<DailyItem>> pagedLiveData;
    /**
     * One shared observer instance, so refresh can detach it from the old page list before
     * attaching it to the new one.
     */
    private static final Observer<PagedList<DailyItem>> pagedObserver =
            list -> dailyItems.setValue(Resource.ResourceFactory.success(list));

    /** The daily list resource; the first read builds the list. */
    @NotNull
    public final Lazy<LiveData<Resource<PagedList<DailyItem>>>> dailyList = LazyKt.lazy(() -> {
        // Only the first read in the process builds the list; later models reuse it.
        if (pagedLiveData == null) {
            refresh(true);
        }
        return dailyItems;
    });

    public DailyListViewModel(@NotNull Application application) {
        super(application);
    }

    /**
     * Reloads the daily list. Without force the loaded list reloads its pages in place (its items
     * stay visible meanwhile); with force, or before any list exists, a new page list is built.
     */
    public static void refresh(boolean force) {
        // setValue on dailyItems requires the main thread, so refresh must be called there.
        LiveData<PagedList<DailyItem>> current = pagedLiveData;
        if (current != null && !force) {
            PagedList<DailyItem> list = current.getValue();
            // The current items travel with LOADING, so the screen keeps showing them while the
            // pages reload.
            dailyItems.setValue(Resource.ResourceFactory.loading(list));
            if (list != null) {
                // Invalidation makes the LivePagedListBuilder's LiveData create a new
                // DailyItemDataSource and emit a new list, which pagedObserver publishes as
                // SUCCESS.
                list.getDataSource().invalidate();
            }
            return;
        }
        if (current != null) {
            // Detached first, so the old page list stops publishing into dailyItems.
            current.removeObserver(pagedObserver);
        }
        dailyItems.setValue(Resource.ResourceFactory.loading(null));
        DataSource.Factory<Integer, DailyItem> factory = new DataSource.Factory<Integer, DailyItem>() {
            @NotNull
            @Override
            public DataSource<Integer, DailyItem> create() {
                return new DailyItemDataSource();
            }
        };
        LiveData<PagedList<DailyItem>> built = new LivePagedListBuilder<>(factory, PAGED_LIST_CONFIG)
                .setInitialLoadKey(1)
                .build();
        pagedLiveData = built;
        // observeForever keeps the list active with no lifecycle owner; it stays attached until
        // the next forced refresh.
        built.observeForever(pagedObserver);
    }
}
