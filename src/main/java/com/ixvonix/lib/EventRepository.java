package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The running card and theme events, fetched once per process with CommonApi.getEventList and
 * kept in liveData; refresh(true) fetches them again.
 */
public final class EventRepository {
    @NotNull
    public final MutableLiveData<Resource<EventItemList>> liveData = new MutableLiveData<>();
    private boolean loading;

    /** The card event of a key, as live data (the developer screen's card-event shortcut). */
    public static final class EventSource {
        public static LiveData loadEvent(@NotNull String eventKey) {
            return PaintingTaskManager.PaintingTaskStore.getCardEventLiveData(eventKey);
        }
    }

    public EventRepository() {
        // Fetches as soon as it is created; create it on the main thread, since refresh sets live
        // data directly.
        refresh(true);
    }

    /**
     * refresh(force) as the callers that refresh every cache holding a task call it; the mask is
     * the Kotlin defaults mask (3: both arguments left at their defaults, a forced refresh).
     */
    public static void refreshWithDefaults(@NotNull EventRepository repository, boolean force, int mask) {
        // Bit 1 forces whatever force says: mask 3 with force false gives refresh(true), mask 0
        // with force false gives refresh(false).
        repository.refresh((mask & 1) != 0 || force);
    }

    /** Whether one of the loaded events has this id (the event lists carry no pictures). */
    public final boolean containsTask(@NotNull String id) {
        Resource<EventItemList> resource = liveData.getValue();
        EventItemList list = resource != null ? resource.data : null;
        if (list == null) {
            return false;
        }
        // Card events first, then theme events; the first matching id ends the search.
        for (EventItem item : list.getCardEventItemList()) {
            if (id.equals(item.getId())) {
                return true;
            }
        }
        for (EventItem item : list.getThemeEventItemList()) {
            if (id.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    public final void refresh(boolean force) {
        Resource<EventItemList> last = liveData.getValue();
        // There is no stale flag: only force or a last state that is not SUCCESS fetches again.
        if (loading || (!force && last != null && last.isSuccess())) {
            return;
        }
        loading = true;
        // Shown during loading and put back with an error, so a failed refresh keeps the loaded
        // events.
        EventItemList current = last != null ? last.data : null;
        liveData.setValue(Resource.ResourceFactory.loading(current));
        RequestManager.INSTANCE.getCommonApi().getEventList(DensityUtils.getLive())
                .enqueue(new Callback<ResultData<EventItemList>>() {
                    @Override
                    public void onResponse(@NotNull Call<ResultData<EventItemList>> call, @NotNull Response<ResultData<EventItemList>> response) {
                        loading = false;
                        ResultData<EventItemList> body = response.body();
                        // An unsuccessful code or missing data becomes ERROR with the old data and
                        // the HTTP code.
                        if (response.isSuccessful() && body != null && body.data != null) {
                            liveData.setValue(Resource.ResourceFactory.success(body.data));
                        } else {
                            liveData.setValue(Resource.ResourceFactory.error(current, "code " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<ResultData<EventItemList>> call, @NotNull Throwable t) {
                        loading = false;
                        // On a network failure the message is the exception's, which may be null.
                        liveData.setValue(Resource.ResourceFactory.error(current, t.getMessage()));
                    }
                });
    }
}
