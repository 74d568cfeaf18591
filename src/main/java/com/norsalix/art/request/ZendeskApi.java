/*
 * Declares a Retrofit call that POSTs a body built by the caller, with a JSON content type and an
 * Authorization header supplied on each call.
 */
package com.norsalix.art.request;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ZendeskApi {


    /**
     * Retrofit leaves out the Authorization header when auth is null.
     */
    @POST("api/v2/tickets.json")
    @Headers("Content-Type: application/json")
    Call<Empty> feedback(@Header("Authorization") String auth,
                         @Body RequestBody bodyRaw);



}
