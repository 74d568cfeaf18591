package com.ixvonix.lib;

import androidx.paging.PageKeyedDataSource;

import com.norsalix.art.model.FbEventItem;
import com.norsalix.art.model.FbEventItemList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * The Facebook event list as one page: the server hands back the whole list, so there is no
 * page before or after it. A failed or empty answer gives an empty list.
 */
public final class FbEventDataSource extends PageKeyedDataSource<Integer, FbEventItem> {
    @Override
    public final void loadInitial(@NotNull PageKeyedDataSource.LoadInitialParams<Integer> params, @NotNull PageKeyedDataSource.LoadInitialCallback<Integer, FbEventItem> callback) {
        List<FbEventItem> items = new ArrayList<>();
        try {
            // execute() blocks. Paging runs loadInitial off the main thread.
            Response<ResultData<FbEventItemList>> response = RequestManager.INSTANCE.getCommonApi().getFbEventList().execute();
            // A non-2xx answer is treated like a missing body.
            ResultData<FbEventItemList> body = response.isSuccessful() ? response.body() : null;
            if (body != null && body.data != null) {
                items = body.data.getFbEventItemList();
            } else {
                // The list stays empty, and the HTTP message is logged.
                AppLog.error("FbEventDataSource", "loadInitial failed: " + response.message());
            }
        } catch (Exception e) {
            AppLog.error("FbEventDataSource", "loadInitial failed", e);
        }
        // onResult runs even after a failure, so the list shows as empty. The null before and
        // after keys tell paging there are no other pages to load.
        callback.onResult(items, null, null);
    }

    @Override
    public final void loadBefore(@NotNull PageKeyedDataSource.LoadParams<Integer> params, @NotNull PageKeyedDataSource.LoadCallback<Integer, FbEventItem> callback) {
    }

    @Override
    public final void loadAfter(@NotNull PageKeyedDataSource.LoadParams<Integer> params, @NotNull PageKeyedDataSource.LoadCallback<Integer, FbEventItem> callback) {
    }
}
