/*
 * Connects the Retrofit callback of the country config request to a SingleRequest emitter, so each
 * completion ends in either a success or an error on the emitter. A non-null body is delivered as
 * a success. A missing response or body, or a request failure, becomes an error, with a
 * RuntimeException substituted when no Throwable is supplied.
 */
package com.ixvonix.lib;

import com.norsalix.art.request.CountryConfigResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class CountryConfigCallback implements Callback<CountryConfigResponse> {
    /**
     * Declared as TypedMarker, but the constructor only ever assigns a SingleRequest.Emitter here,
     * which both callbacks cast back to.
     */
    public final TypedMarker<CountryConfigResponse> listener;

    public CountryConfigCallback(SingleRequest.Emitter emitter) {
        this.listener = emitter;
    }

    /**
     * Failures are logged, with the error's message or null when there is no error. The
     * emitter is then signalled with an error.
     */
    @Override
    public void onFailure(@NotNull Call<CountryConfigResponse> call, @Nullable Throwable error) {
        Intrinsics.checkNotNullParameter(call, "call");
        String tag = CountryConfigLoader.TAG;
        LogHelper.appendAndLog(StringHelper.builderOf("fetchCountryConfig postEvent onFailure "), error != null ? error.getMessage() : null, tag);
        ((SingleRequest.Emitter) listener).onError(error != null ? error : new RuntimeException("request failed"));
    }

    @Override
    public void onResponse(@Nullable Call<CountryConfigResponse> call, @Nullable Response<CountryConfigResponse> response) {
        // A null response and a response with a null body take the same error path.
        CountryConfigResponse configs = response != null ? response.body() : null;
        if (configs == null) {
            ((SingleRequest.Emitter) listener).onError(new RuntimeException("requestResult is null"));
            return;
        }

        ((SingleRequest.Emitter) listener).onSuccess(configs);
    }
}
