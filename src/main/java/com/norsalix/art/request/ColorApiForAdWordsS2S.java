/*
 * Declares a Retrofit endpoint that sends one event as a POST with all parameters in the query
 * string and no request body. The reply is decoded into S2SResponse by the converter of the
 * Retrofit instance that builds it.
 */
package com.norsalix.art.request;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ColorApiForAdWordsS2S {

    /**
     * Retrofit omits any query parameter passed as null. timestamp is a primitive long, so it is
     * always sent.
     */
    @POST("pagead/conversion/app/1.0")
    Call<S2SResponse> postEvent(
            @Query("dev_token") String devToken,
            @Query("link_id") String linkID,
            @Query("app_event_type") String appEventType,
            @Query("rdid") String rdid,
            @Query("id_type") String idType,
            @Query("lat") String lat,
            @Query("app_version") String appVersion,
            @Query("os_version") String osVersion,
            @Query("sdk_version") String sdkVersion,
            @Query("timestamp") long timestamp
    );

}
