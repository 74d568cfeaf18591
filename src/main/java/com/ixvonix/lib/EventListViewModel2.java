/*
 * Holds a LiveData of the event list and starts loading one page as soon as it is constructed.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.request.RequestManager;

import org.jetbrains.annotations.NotNull;

public final class EventListViewModel2 {
    /**
     * Page number that listing starts from, fixed at 0.
     */
    public static final int INITIAL_PAGE;

    @NotNull
    public final MutableLiveData<Resource<EventAllItemList>> eventListLiveData;

    static {
        INITIAL_PAGE = 0;
    }

    // Posts a loading state, then requests the event list for the given page.
    public EventListViewModel2(int page) {
        new EventAllItemList();
        eventListLiveData = new MutableLiveData<>();
        EventListObserver observer = new EventListObserver(this);
        // setValue must run on the main thread, so the constructor must be called there; observers
        // see the loading state before any result arrives.
        eventListLiveData.setValue(Resource.ResourceFactory.loading(null));
        RequestManager.INSTANCE.getCommonApi().getEventAllItemList(page, DensityUtils.getLive()).enqueue(new RefreshEventListCallback(this, observer));
    }
}
