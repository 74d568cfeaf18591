/*
 * Exposes a paged list of FbEventItem as Resource values that move through a LOADING state. The
 * constructor triggers the first load, which builds a LivePagedListBuilder from the shared factory
 * and config and observes it forever through LiveDataObserver and PagedListSubscriber2. Later
 * calls to loadData reuse that LiveData: they publish LOADING with the list already shown, then
 * invalidate its data source so the paging library builds a fresh one from the factory.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.norsalix.art.model.FbEventItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FbEventListViewModel {
    /**
     * Holds Resource values: status, paged list, and a third slot that loadData always sets to
     * null.
     */
    @NotNull
    public MutableLiveData<Resource<PagedList<FbEventItem>>> resultLiveData = new MutableLiveData<>();

    /**
     * Built once in the static block: pages of 50 items, a first load of 50, and no placeholders,
     * so the list only holds items that have loaded.
     */
    public static final PagedList.Config pagedListConfig;

    /**
     * Static, so every view model instance draws its data sources from this one factory.
     */
    @NotNull
    public static final FbEventDataSourceFactory fbEventDataSourceFactory = new FbEventDataSourceFactory();

    /**
     * Stays null until the first loadData call; its null check is how loadData tells a first load
     * from a refresh.
     */
    @Nullable
    public LiveData currentLiveData;

    static {
        PagedList.Config.Builder builder = new PagedList.Config.Builder();
        builder.setPageSize(50);
        builder.setInitialLoadSizeHint(50);
        builder.setEnablePlaceholders(false);
        pagedListConfig = builder.build();
    }

    public FbEventListViewModel() {
        loadData(this);
    }

    /**
     * 加载数据
     */
    public static void loadData(FbEventListViewModel viewModel) {
        ResourceStatus2 loading = ResourceStatus2.LOADING;
        FilterResultObserver observer = new FilterResultObserver(viewModel);
        LiveData currentData = viewModel.currentLiveData;
        if (currentData == null) {
            viewModel.resultLiveData.setValue(new Resource<>(loading, null, null));
            LivePagedListBuilder builder = new LivePagedListBuilder<>(FbEventListViewModel.fbEventDataSourceFactory, pagedListConfig);
            // Paging starts from key 1, which the factory's data source receives as its initial
            // key.
            builder.setInitialLoadKey(1);
            LiveData liveData = builder.build();
            viewModel.currentLiveData = (LiveData) liveData;
            if (liveData != null) {
                PagedListSubscriber2 subscriber = new PagedListSubscriber2(viewModel, observer);
                liveData.observeForever(new LiveDataObserver(subscriber));
            }
        } else {
            // The current list goes into the LOADING value so observers can keep showing old items
            // during the refresh.
            viewModel.resultLiveData.setValue(new Resource<>(loading, (PagedList) currentData.getValue(), null));
            LiveData liveData = viewModel.currentLiveData;
            if (liveData != null) {
                PagedList currentPagedList = (PagedList) liveData.getValue();
                if (currentPagedList != null) {
                    DataSource currentDataSource = currentPagedList.getDataSource();
                    if (currentDataSource != null) {
                        // Invalidating makes the LivePagedList build a new data source and emit a
                        // new PagedList to the observer registered on the first load.
                        currentDataSource.invalidate();
                    }
                }
            }
        }
    }
}
