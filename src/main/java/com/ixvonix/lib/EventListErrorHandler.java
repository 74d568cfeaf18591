package com.ixvonix.lib;

/** Publishes a failed event-list request as an ERROR resource (no data) on the loader's live data. */
public final class EventListErrorHandler {
    public final EventListLoader loader;

    public EventListErrorHandler(EventListLoader loader) {
        this.loader = loader;
    }

    public final void onError(Throwable error) {
        AppLog.error("v01", "refreshEventList onError", error);
        // postValue, so this may run off the main thread; the previously published list is
        // replaced with no data.
        loader.eventListLiveData.postValue(new Resource(ResourceStatus2.ERROR, null, error.getMessage()));
    }
}
