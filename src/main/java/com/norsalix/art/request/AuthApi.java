/*
 * Retrofit interface for a key-value store on the server. Each text pair writes to "api/store/put"
 * and reads from "api/store/get", and the kind of data is told apart only by the key the caller
 * passes as the "key" query parameter. Text writes send the value as form field "value" and return
 * EventReportResult, and reads return AuthResultData whose data.value holds the stored string.
 * Resource and execute states are instead uploaded as multipart files to "api/store/putZip" and
 * read back into their own model types.
 */
package com.norsalix.art.request;

import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.SaveGameExecuteData;
import com.norsalix.art.model.SaveGameResourceData;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AuthApi {

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postSetting(@Query("key") @NotNull String key, @Field("value") @NotNull String value);

    /**
     * All text reads share this path, so the key alone decides which stored value comes back; a
     * key written through one post method can be read through any get method.
     */
    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getSetting(@Query("key") @NotNull String key);

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postSharedPreference(@Query("key") @NotNull String key, @Field("value") @NotNull String value);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getSharedPreference(@Query("key") @NotNull String key);

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postHints(@Query("key") @NotNull String key, @Field("value") @NotNull String value);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getHints(@Query("key") @NotNull String key);

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postDiamondCount(@Query("key") @NotNull String key, @Field("value") @NotNull String value);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getDiamondCount(@Query("key") @NotNull String key);

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postAdTicketCount(@Query("key") @NotNull String key, @Field("value") @NotNull String value);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getAdTicketCount(@Query("key") @NotNull String key);

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postAchievement(@Query("key") @NotNull String key, @Field("value") @NotNull String value);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getAchievement(@Query("key") @NotNull String key);

    /**
     * The Java parameter is named gift, but it is still sent as form field "value", the same as
     * every other write.
     */
    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postGift(@Query("key") @NotNull String key, @Field("value") @NotNull String gift);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getGift(@Query("key") @NotNull String key);

    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postUnlockTaskInfo(@Query("key") @NotNull String key, @Field("value") @NotNull String unlockInfo);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getUnlockTaskInfo(@Query("key") @NotNull String key);

    /**
     * Query(value = "key") is the same binding as the plain Query("key") used elsewhere.
     */
    @FormUrlEncoded
    @POST("api/store/put")
    @NotNull
    Call<EventReportResult> postDeviceInfo(@Query(value = "key") @NotNull String key, @Field("value") @NotNull String data);

    @GET("api/store/get")
    @NotNull
    Call<AuthResultData> getDeviceInfo(@Query("key") @NotNull String key);

    @Multipart
    @POST("api/store/putZip")
    @NotNull
    Call<EventReportResult> postResourceState(@Query("key") @NotNull String key, @Part @NotNull MultipartBody.Part file);

    /**
     * Same read path as the text values, but the response is parsed into SaveGameResourceData
     * instead of AuthResultData, so the caller must pick the method that matches what was stored
     * under the key.
     */
    @GET("api/store/get")
    @NotNull
    Call<SaveGameResourceData> getResourceState(@Query("key") @NotNull String key);

    @Multipart
    @POST("api/store/putZip")
    @NotNull
    Call<EventReportResult> postExecuteStates(@Query("key") @NotNull String key, @Part @NotNull MultipartBody.Part file);

    /**
     * Reads back what postExecuteStates uploaded under the same key, parsed as
     * SaveGameExecuteData.
     */
    @GET("api/store/get")
    @NotNull
    Call<SaveGameExecuteData> getExecuteStates(@Query("key") @NotNull String key);
}
