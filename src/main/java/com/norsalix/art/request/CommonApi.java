/*
 * Retrofit interface for the app's main content server, covering category and module listings,
 * badges, banners, user uploads, search, events, news, discover feeds and leaderboards. Most
 * responses arrive as ResultData around a model type; event reporting returns EventReportResult,
 * and a news like returns no body. Several methods share one path and differ only in the model the
 * response is parsed into, so the key a caller passes must match the method it uses. The nested
 * PaintingTaskListHelper fills in the live and new-user flags for getPaintingTaskList, so callers
 * supply only the key and paging.
 */
package com.norsalix.art.request;

import com.ixvonix.lib.DensityUtils;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.model.BadgeData;
import com.norsalix.art.model.BadgeEventResponse;
import com.norsalix.art.model.BadgeList;
import com.norsalix.art.model.BlockedRes;
import com.norsalix.art.model.CardEventResponse;
import com.norsalix.art.model.CardList;
import com.norsalix.art.model.DailyBadgeList;
import com.norsalix.art.model.DiscoverDataInfo;
import com.norsalix.art.model.EasterEventResponse;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.EventItemResponse;
import com.norsalix.art.model.EventReport;
import com.norsalix.art.model.EventReportResult;
import com.norsalix.art.model.FbEventItemList;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.model.HotWords;
import com.norsalix.art.model.ModuleContentItems;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.NewsList;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.model.PostUgcResult;
import com.norsalix.art.model.PuzzleEventResponse;
import com.norsalix.art.model.RankingList;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.model.RecTaskBriefList;
import com.norsalix.art.model.SearchQuery;
import com.norsalix.art.model.SearchResult;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.model.SimilarResource;
import com.norsalix.art.model.SimilarResourceQuery;
import com.norsalix.art.model.SupportSearchResult;
import com.norsalix.art.model.ThemeInfo;
import com.norsalix.art.model.UserNum;
import com.norsalix.art.tasklist.LibraryTaskList;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonApi {

    /**
     * Every argument goes into the URL query. Retrofit sends the boolean isNew as the text "true"
     * or "false".
     */
    @GET("coloring/getResourceListByCateKey")
    @NotNull
    Call<ResultData<PaintingTaskBriefList>> getPaintingTaskList(
            @Query("cateKey") @NotNull String cateKey,
            @Query("pageNum") int pageNum, 
            @Query("pageSize") int pageSize, 
            @Query("live") int live,
            @Query("isNew") boolean isNew);

    @GET("coloring/getResourceListByDailyCateKey")
    @NotNull
    Call<ResultData<PaintingTaskBriefList>> getDailyPaintingTaskList(
            @Query("cateKey") @NotNull String cateKey);

    @GET("coloring/getColoringCardsByCateKey")
    @NotNull
    Call<ResultData<CardList>> getCardsByCateKey(@Query("cateKey") @NotNull String cateKey);

    /**
     * Returns ResultData<LibraryTaskList>, so a change to the LibraryTaskList model changes how
     * this response is parsed.
     */
    @GET("coloring/getCateList")
    @NotNull
    Call<ResultData<LibraryTaskList>> getLibraryTaskList(
            @Query("cateListKey") @NotNull String cateListKey, 
            @Query("live") int live);

    @GET("coloring/getHotTags")
    @NotNull
    Call<ResultData<HotWords>> getHotWordsList();

    @GET("coloring/getModules")
    @NotNull
    Call<ResultData<ModuleList>> getModules(@Query("layoutKey") @NotNull String layoutKey);

    @GET("coloring/getModuleItems")
    @NotNull
    Call<ResultData<ModuleContentItems>> getModuleItems(
            @Query("moduleKey") @NotNull String moduleKey, 
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * Despite the POST, all arguments travel in the URL query and no body is declared.
     */
    @POST("coloring/getBadgeList")
    @NotNull
    Call<ResultData<DailyBadgeList>> getDailyBadgeList(
            @Query("pageNum") int pageNum, 
            @Query("pageSize") int pageSize,
            @Query("badgeType") int badgeType);

    @GET("coloring/getBadgeData")
    @NotNull
    Call<ResultData<BadgeList>> getBadgeData();

    @GET("coloring/getBadge")
    @NotNull
    Call<ResultData<BadgeData>> getBadge(@Query("badgeKey") @NotNull String badgeKey);

    @GET("coloring/getUserNum")
    @NotNull
    Call<ResultData<UserNum>> getUserNum();

    @GET("coloring/getBannerData")
    @NotNull
    Call<ResultData<BannerInfoList>> getBannerData(@Query("live") int live);

    @GET("coloring/getGifData")
    @NotNull
    Call<ResultData<GifInfoList>> getGif(@Query("live") int live);

    @GET("coloring/getDelResource")
    @NotNull
    Call<ResultData<BlockedRes>> getDelResource();

    /**
     * vip is sent as a plain int, so the caller chooses its encoding.
     */
    @GET("coloring/getRecResourcesByRes")
    @NotNull
    Call<ResultData<RecTaskBriefList>> getRecommendTaskList(
            @Query("resKey") @NotNull String resKey, 
            @Query("vip") int vip);

    @GET("coloring/getMyUgcList")
    @NotNull
    Call<ResultData<PaintingTaskBriefList>> getMyUgcList(
            @Query("pageNum") int pageNum, 
            @Query("pageSize") int pageSize);

    @GET("coloring/getUgcList")
    @NotNull
    Call<ResultData<PaintingTaskBriefList>> getUgcTaskList(
            @Query("pageNum") int pageNum, 
            @Query("pageSize") int pageSize);

    @GET("coloring/getPopularUgcList")
    @NotNull
    Call<ResultData<PaintingTaskBriefList>> getPopularUgcList(
            @Query("pageNum") int pageNum, 
            @Query("pageSize") int pageSize);

    @GET("coloring/getThemeInfoByThemeKey")
    @NotNull
    Call<ResultData<ThemeInfo>> getThemeInfoByThemeKey(@Query("themeKey") @NotNull String themeKey);

    @GET("coloring/getGroupResourceListByThemeKey")
    @NotNull
    Call<ResultData<ModuleEvent>> getModuleEvent(@Query("themeKey") @NotNull String themeKey);

    /**
     * The SearchQuery object is sent as the request body, using the converter configured on the
     * Retrofit instance.
     */
    @POST("coloring/searchResource")
    @NotNull
    Call<ResultData<SearchResult>> search(@Body @NotNull SearchQuery searchQuery);

    @GET("coloring/supportSearch")
    @NotNull
    Call<ResultData<SupportSearchResult>> supportSearch();

    @Multipart
    @POST("coloring/ugcUpload")
    @NotNull
    Call<ResultData<PostUgcResult>> uploadUgcTask(@Part @NotNull MultipartBody.Part file);

    /**
     * As with search, the query object travels as the request body rather than as URL parameters.
     */
    @POST("coloring/getSimilarResources")
    @NotNull
    Call<ResultData<SimilarResource>> getSimilarResources(@Body @NotNull SimilarResourceQuery similarResourceQuery);

    /**
     * Unlike most methods here, the result is not wrapped in ResultData.
     */
    @POST("coloring/eventReport")
    @NotNull
    Call<EventReportResult> postEventReport(@Body @NotNull EventReport eventReport);

    /**
     * Five methods call "coloring/getEvent" and differ only in the response type. The eventKey
     * must refer to an event of the matching kind, or the fields parse into the wrong model.
     */
    @GET("coloring/getEvent")
    @NotNull
    Call<ResultData<BadgeEventResponse>> getBadgeEvent(@Query("eventKey") @NotNull String eventKey);

    @GET("coloring/getEvent")
    @NotNull
    Call<ResultData<EventItemResponse>> getRecommendEvent(@Query("eventKey") @NotNull String eventKey);

    @GET("coloring/getEvent")
    @NotNull
    Call<ResultData<EasterEventResponse>> getEasterEvent(@Query("eventKey") @NotNull String eventKey);

    @GET("coloring/getEvent")
    @NotNull
    Call<ResultData<CardEventResponse>> getCardEvent(@Query("eventKey") @NotNull String eventKey);

    @GET("coloring/getEvent")
    @NotNull
    Call<ResultData<PuzzleEventResponse>> getPuzzleEvent(@Query("eventKey") @NotNull String eventKey);

    @FormUrlEncoded
    @POST("coloring/getTypeEventList")
    @NotNull
    Call<ResultData<EventAllItemList>> getEventAllItemList(
            @Field("eventType") int type, @Query("live") int live);

    /**
     * A POST whose only argument is the live query parameter.
     */
    @POST("coloring/getEventData")
    @NotNull
    Call<ResultData<EventItemList>> getEventList(@Query("live") int live);

    /**
     * Both the event key and the email address are sent in the URL query string.
     */
    @POST("coloring/eventEmail")
    @NotNull
    Call<ResultData<Object>> eventEmail(
            @Query("eventKey") @NotNull String eventKey,
            @Query("email") @NotNull String email);

    @GET("coloring/getFBEventList")
    @NotNull
    Call<ResultData<FbEventItemList>> getFbEventList();

    @GET("coloring/news/getNewsData")
    @NotNull
    Call<ResultData<NewsList>> getNewsDataList(@Query("live") int live);

    /**
     * With Call<Void>, any response body is discarded, and only the status of the call matters.
     */
    @GET("coloring/news/like")
    @NotNull
    Call<Void> uploadNewsLikeCount(@Query("id") @NotNull String id);

    /**
     * ids is sent as a single query string, so several ids must already be combined by the caller.
     */
    @GET("coloring/ugcDel")
    @NotNull
    Call<ResultData<String>> deleteUgc(@Query("ids") @NotNull String ids);

    /**
     * The Java parameter likeState is sent as query parameter "type".
     */
    @GET("coloring/like")
    @NotNull
    Call<ResultData<String>> likeUgc(@Query("id") @NotNull String id, @Query("type") int likeState);

    @GET("coloring/report")
    @NotNull
    Call<ResultData<String>> reportUgc(@Query("id") @NotNull String id);

    @GET("coloring/getServerData")
    @NotNull
    Call<ResultData<ServerData>> getServerData();

    /**
     * refresh is sent as "true" or "false"; the exhibition list below uses the same parameter.
     */
    @GET("discoverImg/luckFlop/list")
    @NotNull
    Call<ResultData<DiscoverDataInfo>> getDiscoverLuckyFlopList(@Query("refresh") boolean state);

    @GET("discoverImg/exhibition/list")
    @NotNull
    Call<ResultData<DiscoverDataInfo>> getDiscoverExhibitionList(@Query("refresh") boolean state);

    /**
     * Paths and query names must match the server exactly. The Java parameter name layoutKey can
     * be renamed freely, but the quoted strings cannot.
     */
    @GET("paint/leaderboard/getResourceByLeaboardLayoutKey")
    @NotNull
    Call<ResultData<RankingList>> getRankingList(@Query("leaderboardLayoutKey") @NotNull String layoutKey);

    @GET("paint/leaderboard/getResourceByLeaboardKey")
    @NotNull
    Call<ResultData<RankingTaskList>> getRankingResourceList(@Query("leaderboardKey") @NotNull String leaderboardKey);

    /**
     * Helper that supplies the device-derived parameters that getPaintingTaskList expects.
     */
    final class PaintingTaskListHelper {

        /**
         * Returns the raw Call for ResultData<PaintingTaskBriefList>; the request is sent only
         * when the caller executes or enqueues it.
         */
        public static Call loadPaintingTasks(CommonApi api, final String key, int pageNum, int pageSize) {
            int live = DensityUtils.getLive();
            FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance();
            // live and the new-user flag are read fresh on each call, so the request reflects the
            // state at the moment it is built.
            return api.getPaintingTaskList(key, pageNum, pageSize, live, FirebaseRemoteConfigManager.InstanceProvider.getInstance().isNewUser());
        }
    }
}
