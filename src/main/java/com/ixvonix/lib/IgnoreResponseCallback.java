package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for a request whose answer does not matter: the response and any failure are dropped.
 */
public final class IgnoreResponseCallback<T> implements Callback<T> {

    /**
     * Both methods do nothing, so an error status and a network failure pass as silently as a
     * success.
     */
    @Override
    public void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
    }

    @Override
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable t) {
    }
}
