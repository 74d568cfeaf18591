package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Result of a news like sent to the server; only logged, the like shows locally either way. */
public final class NewsLikeCallback implements Callback<Void> {
    @Override
    public void onResponse(@NotNull Call<Void> call, @NotNull Response<Void> response) {
        // Every HTTP code, error codes included, is only logged. Nothing is retried or undone.
        AppLog.debug("NewsFragment", "uploadNewsLikeCount: " + response.code());
    }

    @Override
    public void onFailure(@NotNull Call<Void> call, @NotNull Throwable t) {
        // A network failure is likewise only logged.
        AppLog.debug("NewsFragment", "uploadNewsLikeCount failed: " + t.getMessage());
    }
}
