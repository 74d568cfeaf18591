/*
 * Keeps the library banner list and pushes Resource states (loading, then success) to
 * bannerLiveData. refreshBannerList chooses between re-filtering the held list, a local-mode empty
 * load, or a server fetch through RequestManager. Every path ends in loadBanners, which runs
 * BannerLoadContinuation on an IO thread and reports back on the main thread. On a server
 * response, PreloadBannerImagesJob preloads the banner images in a separate coroutine and shares
 * preloadErrorReported with this class. The constructor starts a forced refresh, so it must run on
 * the UI thread like refreshBannerList.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.banner.BannerInfo;
import com.norsalix.art.banner.BannerInfoList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the library banner list and publishes its loading state.
 */
public final class BannerRepository {
    /**
     * The observer publishes this list on completion, and refreshBannerList reads its bannerInfos
     * to decide whether a load is needed.
     */
    @NotNull
    public BannerInfoList bannerList = new BannerInfoList();

    /**
     * Starts with no value; refreshBannerList sets loading before a fetch and success after each
     * completed filter pass.
     */
    @NotNull
    public final MutableLiveData<Resource<BannerInfoList>> bannerLiveData = new MutableLiveData<>();
    // Set once a banner image preload failure has been reported.
    public boolean preloadErrorReported;

    /**
     * Forcing skips the re-filter shortcut, so construction always sets loading and goes to local
     * mode or the server.
     */
    public BannerRepository() {
        refreshBannerList(true);
    }

    public static final int defaultIndex = 0;

    /** Banner mode read by BannerLoadContinuation; one mode only. */
    public static final int bannerMode = 0;

    public final void loadBanners(List banners,
                                  final CompletableObserver observer,
                                  boolean forceFilter) {
        // Wraps BannerLoadContinuation in a Completable, runs it on the IO scheduler and delivers
        // the result to the observer on the main thread, which is what lets the observer call
        // setValue.
        Completable.create(new BannerLoadContinuation(forceFilter, banners, this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    @UiThread
    public final void refreshBannerList(boolean forceUpdate) {
        AppLog.debug("i62", "refreshBannerList, forceUpdate: " + forceUpdate);
        Resource<BannerInfoList> value = this.bannerLiveData.getValue();
        // A non-forced call returns early while a load is in flight; a forced call always goes
        // ahead, even then.
        if (value != null && !forceUpdate && value.isLoading()) {
            return;
        }
        // One observer serves every loadBanners call of this refresh, so it can complete more than
        // once: once for the empty-list pass and again after the server response. onError still
        // publishes success with the held list so that observers leave the loading state.
        CompletableObserver observer = new CompletableObserver() {
            @Override
            public final void onComplete() {
                bannerLiveData.setValue(((Resource.ResourceFactory)null).success(bannerList));
            }

            @Override
            public final void onError(@NotNull Throwable e) {
                AppLog.error("i62", "filterBanner onError", e);
                bannerLiveData.setValue(((Resource.ResourceFactory)null).success(bannerList));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
                // The Disposable is only null-checked and not kept, so the work cannot be
                // cancelled from here.
                Intrinsics.checkNotNullParameter(d, "d");
            }
        };

        // When data is already held and the call is not forced, the list is re-filtered without
        // showing a loading state or touching the network.
        if (!forceUpdate && !bannerList.bannerInfos.isEmpty()) {
            loadBanners(bannerList.bannerInfos, observer, false);
        } else {
            this.bannerLiveData.setValue(((Resource.ResourceFactory)null).loading(null));
            // Local mode needs both the feature flag and the application-level permission;
            // otherwise the server path runs.
            boolean loadMockData = (FeatureFlags.isLocalBannerMode() && PaintingApplication.localBannerModeAllowed);
            if (loadMockData) {
                loadBanners(Collections.emptyList(), observer, true);
            } else {
                // With nothing held yet, a forced pass over an empty list runs before the network
                // call, so a result is published without waiting for the server.
                if (bannerList.bannerInfos.isEmpty()) {
                    loadBanners(Collections.emptyList(), observer, true);
                }
                RequestManager.INSTANCE.getCommonApi().getBannerData(DensityUtils.getLive()).enqueue(new Callback<ResultData<BannerInfoList>>() {
                    @Override
                    public final void onResponse(@NotNull Call<ResultData<BannerInfoList>> call, @NotNull Response<ResultData<BannerInfoList>> response) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(response, "response");

                        ResultData<BannerInfoList> body = response.body();
                        // A null body publishes nothing more, so the loading state ends only if
                        // the earlier empty-list pass completed.
                        if (body == null) {
                            AppLog.debug("i62", "Null request response");
                        } else {
                            AppLog.debug("i62", "requestResult.data=" + body.data);

                            // This local shadows the bannerList field; the field itself is not
                            // assigned here.
                            BannerInfoList bannerList = body.data;
                            List<BannerInfo> bannerInfos = null;
                            if (bannerList != null) {
                                bannerInfos = bannerList.bannerInfos;
                            }

                            AppLog.debug("i62", String.valueOf(bannerInfos));
                            if (bannerInfos != null) {
                                for (BannerInfo b : bannerInfos) {
                                    // When that flag is set, type 5 banners are rewritten in place
                                    // to Integer.MAX_VALUE before preloading and filtering see
                                    // them.
                                    if (b.type == 5) {
                                        if (FeatureFlags.isBannerTypeDisabled()) {
                                            b.type = Integer.MAX_VALUE;
                                        }
                                    }
                                }
                            }

                            if (bannerInfos != null) {
                                // Preload the banner images in the background, then filter the server banners.
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PreloadBannerImagesJob(bannerInfos, BannerRepository.this, null));
                                // loadBanners starts right after the launch without waiting for
                                // the preload, which runs in a fresh scope with its own Job on the
                                // IO dispatcher.
                                loadBanners(bannerInfos, observer, false);
                            }
                        }
                    }

                    @Override
                    public final void onFailure(@NotNull Call<ResultData<BannerInfoList>> call, @NotNull Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        AppLog.error("i62", "refreshBannerList.onFailure", t);

                        // A network failure falls back to a forced pass over an empty list, so the
                        // observer still completes and publishes success.
                        loadBanners(Collections.emptyList(), observer, true);
                    }
                });
            }
        }
    }
}
