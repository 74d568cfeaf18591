/*
 * Loads ranking task lists per ranking key, caches them in memory and reports progress through a
 * LiveData of LOADING, SUCCESS or ERROR resources. filterTaskList picks the key, then either skips
 * work, replays a cached list through a Single run on the io scheduler and delivered on the main
 * thread, or fetches the list over Retrofit and caches it. containsTask reads the list cached
 * under currentRankingKey, so its answer depends on the key filterTaskList last selected.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingTaskList;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.Collection;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RankingTaskRepository {

    private static final String TAG = "al3";

    /**
     * Empty until filterTaskList receives a non-blank key; containsTask looks up the cache with
     * it.
     */
    @NotNull
    public String currentRankingKey = "";

    /**
     * Insertion-ordered; filterTaskList adds an entry after each network response that carries a
     * non-null list.
     */
    @NotNull
    public final LinkedHashMap<String, RankingTaskList> rankingCache = new LinkedHashMap<>();

    @NotNull
    public final MutableLiveData<Resource<RankingTaskList>> rankingLiveData = new MutableLiveData<>();

    /**
     * Returns false for an empty id, when no list is cached for currentRankingKey, or when that
     * list's resources are null; otherwise scans briefs in order and stops at the first matching
     * id.
     */
    public final boolean containsTask(@NotNull String id) {
        if (id.length() == 0) {
            return false;
        }
        RankingTaskList list = rankingCache.get(currentRankingKey);
        if (list != null) {
            Iterable<PaintingTaskBrief> resources = list.getResources();
            if (resources != null) {
                for (PaintingTaskBrief brief : resources) {
                    if (id.equals(brief.getId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @UiThread
    public final void filterTaskList(@NotNull String rankingItemKey, boolean fromDbOnly) {
        Resource<RankingTaskList> resource = rankingLiveData.getValue();
        // A blank key counts as unchanged, so the current key is reused; for example, with current
        // key "daily", passing "  " keeps "daily".
        boolean isKeyChanged = !StringsKt.isBlank(rankingItemKey) && !rankingItemKey.equals(currentRankingKey);
        // If the last emission succeeded and the key is the same, nothing reloads, whatever
        // fromDbOnly says.
        if (resource != null && resource.isSuccess() && !isKeyChanged) {
            return;
        }

        // Shared by the cache path and the network path: success posts the list, failure posts
        // ERROR with the exception message.
        SingleObserver<Object> observer = new SingleObserver<Object>() {
            @Override
            public final void onError(@NotNull Throwable e) {
                AppLog.error(TAG, "filterTaskList onError", e);
                rankingLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, e.getMessage()));
            }

            @Override
            public final void onSuccess(Object o) {
                RankingTaskList list = (RankingTaskList) o;
                rankingLiveData.setValue(new Resource<>(ResourceStatus2.SUCCESS, list, null));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
            }
        };
        // The key is switched before the lookup, so containsTask answers for the new key even
        // before the load finishes.
        if (isKeyChanged) {
            currentRankingKey = rankingItemKey;
        } else {
            rankingItemKey = currentRankingKey;
        }
        RankingTaskList list = rankingCache.get(rankingItemKey);
        Collection<PaintingTaskBrief> resources = list != null ? list.getResources() : null;
        // A cached list with null or empty resources counts as a miss and leads to a network
        // fetch.
        boolean hasListInfo = resources != null && !resources.isEmpty();
        // When fromDbOnly is true, the cache is bypassed and the network path always runs.
        if (!fromDbOnly && list != null && hasListInfo) {
            Single<Object> single = Single.<Object>fromCallable(() -> list).subscribeOn(Schedulers.io());
            single.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            // LOADING is posted before the request starts, so observers see it first.
            rankingLiveData.setValue(Resource.ResourceFactory.loading(null));
            // Captures the key at request time, so the response is cached under it even if
            // currentRankingKey changes meanwhile.
            String resourcesKey = rankingItemKey;
            RequestManager.INSTANCE.getCommonApi().getRankingResourceList(resourcesKey)
                    .enqueue(new Callback<ResultData<RankingTaskList>>() {
                        @Override
                        public final void onFailure(@Nullable Call<ResultData<RankingTaskList>> call,
                                @Nullable Throwable t) {
                            // A transport failure becomes an ERROR resource, so the loading view
                            // is hidden.
                            AppLog.error(TAG, "refreshRankingResourceList.onFailure", t);
                            rankingLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, t != null ? t.getMessage() : null));
                        }

                        @Override
                        public final void onResponse(@Nullable Call<ResultData<RankingTaskList>> call,
                                @Nullable Response<ResultData<RankingTaskList>> resp) {
                            ResultData<RankingTaskList> result = resp != null ? resp.body() : null;
                            // A missing body and missing data both end as ERROR with the same
                            // message, and nothing is cached then.
                            if (result == null) {
                                AppLog.info(TAG, "Null request response");
                                rankingLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, "list is empty"));
                                return;
                            }

                            RankingTaskList list = (RankingTaskList) result.data;
                            if (list == null) {
                                rankingLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, "list is empty"));
                                return;
                            }
                            Log.d(TAG, list.toString());

                            Single<Object> single = Single.<Object>fromCallable(() -> list)
                                    .subscribeOn(Schedulers.io());
                            single.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
                            // The cache entry is written right away, while the SUCCESS value
                            // reaches observers later on the main thread.
                            rankingCache.put(resourcesKey, list);
                        }
                    });
        }
    }
}
