package com.ixvonix.lib;

import com.norsalix.art.model.EventItemList;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the event-list request of EventListLoader: a list is filtered and registered in the
 * background (ThemeMapper kind 1) and then published by EventDataObserver; a failure or an empty
 * answer goes to the error handler.
 */
public final class EventListLoadCallback implements Callback<ResultData<EventItemList>> {
    public final EventListLoader loader;
    public final EventListErrorHandler errorHandler;

    public EventListLoadCallback(EventListLoader loader, EventListErrorHandler errorHandler) {
        this.loader = loader;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onResponse(@NotNull Call<ResultData<EventItemList>> call, @NotNull Response<ResultData<EventItemList>> response) {
        ResultData<EventItemList> body = response.body();
        // Retrofit gives no body for an unsuccessful response, so HTTP errors also end up here
        // with their code.
        if (body == null || body.data == null) {
            errorHandler.onError(new RuntimeException("Null request response, code " + response.code()));
            return;
        }
        // Filtering and registering run on an io thread; EventDataObserver gets the result on the
        // main thread, so it may set live data directly.
        Single.create(new ThemeMapper(body.data, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventDataObserver(loader));
    }

    @Override
    public void onFailure(@NotNull Call<ResultData<EventItemList>> call, @NotNull Throwable t) {
        errorHandler.onError(t);
    }
}
