/*
 * Declares a POST that sends a ReportEvent as the JSON request body and discards the response
 * body.
 */
package com.norsalix.art.request;

import com.norsalix.art.model.ReportEvent;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReportEventApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @NotNull
    @POST("/event/reportEvent")
    Call<Void> postEvent(@Body @NotNull ReportEvent event);
}
