package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.BlockedRes;
import com.norsalix.art.request.ResultData;

import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of CommonApi.getDelResource (asked by the launcher): the ids of resources removed on the
 * server are stored and the blocked list is refreshed. A failed request keeps the stored list.
 */
public final class DelResourceCallback implements Callback<ResultData<BlockedRes>> {
    private final Context context;

    public DelResourceCallback(Context context) {
        // Only the application context is kept, so a callback that outlives the screen that made
        // it does not hold on to that screen.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onResponse(Call<ResultData<BlockedRes>> call, Response<ResultData<BlockedRes>> response) {
        ResultData<BlockedRes> body = response.body();
        // An empty body, or one without data, leaves the stored ids untouched, the same as a
        // failed request.
        if (body == null || body.data == null) {
            return;
        }
        // The new set replaces the stored ids as a whole, and it is stored before the refresh
        // runs.
        PreferenceUtils.putStringSet(context, KnownIds.PREF_BLOCKED_IDS, new HashSet<>(body.data.getBlockedList()));
        KnownIds.refreshBlockedList(context);
    }

    @Override
    public void onFailure(Call<ResultData<BlockedRes>> call, Throwable t) {
        ErrorReporter.report(t);
    }
}
