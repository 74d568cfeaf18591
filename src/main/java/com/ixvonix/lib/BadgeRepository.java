/*
 * Keeps one badge, chosen by a key, in a LiveData of Resource values and refreshes it from the
 * common API. refreshBadge sets a loading Resource and enqueues a Retrofit getBadge call. A usable
 * Badge goes to BadgeCallable on the io scheduler, and its result comes back to the main thread as
 * a SUCCESS Resource. Network failures, empty bodies, missing badge data and processing errors
 * each become an ERROR Resource with a message. containsTask reads whatever badge the LiveData
 * holds at that moment.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Badge;
import com.norsalix.art.model.BadgeData;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BadgeRepository {
    public static final int logTag = 0;

    /**
     * Each state change replaces the whole value: loading, SUCCESS carrying a Badge, or ERROR
     * carrying a message and null data.
     */
    @NotNull
    public final MutableLiveData<Resource<Badge>> badgeLiveData;

    /**
     * Passed as the only argument to getBadge and fixed for the repository's lifetime.
     */
    @NotNull
    public final String key;

    /**
     * Checked by refreshBadge: while it is null, even a non-forced refresh fetches. No method of
     * this class assigns it.
     */
    @Nullable
    public Badge currentBadge;

    /**
     * Construction at once starts a forced fetch, which calls LiveData.setValue, so the
     * constructor has to run on the main thread.
     */
    public BadgeRepository(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        this.badgeLiveData = new MutableLiveData<>();
        refreshBadge(true);
    }

    /**
     * Answers from the cached value only and never starts a fetch. It returns false for an empty
     * id, or when there is no value, no badge or no resList, as after an error. Otherwise it
     * returns true at the first brief whose id equals the argument: with ids a and b, the query b
     * matches on the second element.
     */
    public final boolean containsTask(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        if (str.length() == 0) {
            return false;
        }
        Resource<Badge> current = this.badgeLiveData.getValue();
        Badge badge = current != null ? (Badge) current.data : null;
        if (badge != null) {
            Iterable<PaintingTaskBrief> resList = badge.getResList();
            if (resList != null) {
                for (PaintingTaskBrief paintingTaskBrief : resList) {
                    if (Intrinsics.areEqual(paintingTaskBrief.getId(), str)) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @UiThread
    public final void refreshBadge(boolean z) {
        Resource<Badge> current = this.badgeLiveData.getValue();
        // A Resource still marked loading turns this call into a no-op, so overlapping refreshes
        // do not enqueue a second request.
        if (current != null && current.isLoading()) {
            return;
        }
        // Gets BadgeCallable's result, or its error, on the main thread and turns it into a
        // SUCCESS or ERROR Resource; onSubscribe keeps no Disposable.
        SingleObserver listener = new SingleObserver() {
            @Override
            public final void onError(@NotNull Throwable e) {
                AppLog.error("bl", "refreshBadge onError", e);
                MutableLiveData<Resource<Badge>> mutableLiveData = BadgeRepository.this.badgeLiveData;
                ResourceStatus2 status = ResourceStatus2.ERROR;
                String message = e.getMessage();
                mutableLiveData.setValue(new Resource<>(status, null, message));
            }

            @Override
            public final void onSubscribe(@NotNull Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
            }

            @Override
            public final void onSuccess(Object obj) {
                Badge badge = (Badge) obj;
                Intrinsics.checkNotNullParameter(badge, "badge");
                MutableLiveData<Resource<Badge>> mutableLiveData = BadgeRepository.this.badgeLiveData;
                ResourceStatus2 status = ResourceStatus2.SUCCESS;
                mutableLiveData.setValue(new Resource<>(status, badge, null));
            }
        };
        // When z is false and currentBadge is set, nothing is fetched and the LiveData keeps its
        // current value.
        if (z || this.currentBadge == null) {
            this.badgeLiveData.setValue(((Resource.ResourceFactory) null).loading(null));
            // enqueue runs the request asynchronously; the callback methods below replace the
            // loading value with a final outcome.
            RequestManager.INSTANCE.getCommonApi().getBadge(this.key).enqueue(new Callback<ResultData<BadgeData>>() {
                @Override
                public final void onFailure(@NotNull Call<ResultData<BadgeData>> call, @NotNull Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    AppLog.error("bl", "refreshBadge.onFailure", t);
                    MutableLiveData<Resource<Badge>> mutableLiveData = BadgeRepository.this.badgeLiveData;
                    ResourceStatus2 status = ResourceStatus2.ERROR;
                    String message = t.getMessage();
                    mutableLiveData.setValue(new Resource<>(status, null, message));
                }

                @Override
                public final void onResponse(@NotNull Call<ResultData<BadgeData>> call, @NotNull Response<ResultData<BadgeData>> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ResultData<BadgeData> body = response.body();
                    Badge data = null;
                    // Retrofit returns a null body for non-2xx responses, so those also end as
                    // ERROR with the message Null request response.
                    if (body == null) {
                        AppLog.debug("bl", "Null request response");
                        BadgeRepository.this.badgeLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, "Null request response"));
                        return;
                    }
                    AppLog.debug("bl", "requestResult.data=" + body.data);
                    BadgeData data2 = (BadgeData) body.data;

                    // A null data field and a BadgeData with no badge both fall through to the
                    // Null badge data error.
                    if (data2 != null) {
                        data = data2.getBadge();
                    }
                    if (data != null) {
                        // process on the background scheduler, deliver on the main thread
                        new SingleObserveOn<>(new SingleCreate<>(new BadgeCallable(data, BadgeRepository.this)).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(listener);
                    } else {
                        BadgeRepository.this.badgeLiveData.setValue(new Resource<>(ResourceStatus2.ERROR, null, "Null badge data"));
                    }
                }
            });
        }
    }
}
