/*
 * Handles the event-list Retrofit call and pushes its outcome into the view model's event item
 * live data. A network failure is logged and published as an ERROR resource carrying the
 * throwable's message. A body that holds an event item is published as SUCCESS.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemResponse;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class EventListCallback implements Callback<ResultData<EventItemResponse>> {
    public final EventListViewModel viewModel;

    public EventListCallback(EventListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(@NotNull Call<ResultData<EventItemResponse>> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        AppLog.error("rm3", "refreshEventList.onFailure", t);
        viewModel.eventItemLiveData.update(new Resource<>(ResourceStatus2.ERROR, null, t.getMessage()));
    }

    @Override
    public final void onResponse(@NotNull Call<ResultData<EventItemResponse>> call, @NotNull Response<ResultData<EventItemResponse>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResultData<EventItemResponse> requestResult = response.body();
        // Retrofit leaves body() null for non-2xx responses, so those responses end here with a
        // log line and no live-data update.
        if (requestResult == null) {
            AppLog.log("rm3", "Null request response");
            return;
        }
        AppLog.log("rm3", FileUtils.newStringBuilder("requestResult.data=").append(requestResult.data).toString());
        EventItem result = requestResult.data.getEventItem();
        // A response without an event item is dropped silently, and the previous live-data value
        // stays in place.
        if (result == null) {
            return;
        }
        viewModel.eventItemLiveData.update(new Resource<>(ResourceStatus2.SUCCESS, result, null));
    }
}
