/*
 * Holds live data for the event list and starts a load as soon as an instance is built. A loading
 * resource is posted first, then an asynchronous list request is queued, and its callback is
 * paired with an error handler for the same loader.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.EventItemList;
import com.norsalix.art.request.RequestManager;

import org.jetbrains.annotations.NotNull;

public final class EventListLoader {
    public static final int INITIAL_STATE;
    @NotNull
    public final MutableLiveData<Resource<EventItemList>> eventListLiveData = new MutableLiveData<>();

    static {
        INITIAL_STATE = 0;
    }

    public EventListLoader() {
        loadEventList(this);
    }

    public static void loadEventList(EventListLoader loader) {
        final EventListErrorHandler callback = new EventListErrorHandler(loader);
        // postValue is used rather than setValue, so the loading state is queued for the main
        // thread and the call works from any thread.
        loader.eventListLiveData.postValue(((Resource.ResourceFactory) null).loading(null));
        RequestManager.INSTANCE.getCommonApi().getEventList(DensityUtils.getLive()).enqueue(new EventListLoadCallback(loader, callback));
    }
}
