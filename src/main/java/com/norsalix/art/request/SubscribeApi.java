/*
 * Declares the subscribe and unsubscribe GET calls. All arguments are sent as query parameters,
 * and each answer is a ResultData envelope whose data is left as Object.
 */
package com.norsalix.art.request;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SubscribeApi {
    /**
     * Without a leading slash, the path is resolved under the base URL's own path, after its
     * trailing "/".
     */
    @NotNull
    @GET("coloring/subscribe")
    Call<ResultData<Object>> subscribe(@Query("pushDuid") @NotNull String pushDuid,
                                       @Query("gcmId") @NotNull String gcmId,
                                       @Query("themeKey") @NotNull String themeKey);

    @NotNull
    @GET("coloring/unsubscribe")
    Call<ResultData<Object>> unsubscribe(@Query("pushDuid") @NotNull String pushDuid,
                                         @Query("themeKey") @NotNull String themeKey);
}
