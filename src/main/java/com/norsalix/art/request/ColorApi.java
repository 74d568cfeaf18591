/*
 * Retrofit call that fetches one page of daily coloring items before a given "beforeDay" string,
 * paged by pageNum and pageSize and wrapped in ResultData.
 */
package com.norsalix.art.request;

import com.norsalix.art.model.DailyItemList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ColorApi {

    @GET("coloring/getDailyList/version/4")
    @NotNull
    Call<ResultData<DailyItemList>> getDailyList(
            @Query("beforeDay") @NotNull String beforeDay,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);
}
