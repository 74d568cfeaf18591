/*
 * Loads theme info for one theme key and publishes loading, success or error states through
 * themeLiveData. The constructor starts a forced load at once. loadTheme sets a loading state and
 * enqueues a request on the shared common API. When the body carries data, the ThemeInfo is passed
 * through a Single to the observer that posts success. Every failure path posts an error whose
 * data is null.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ThemeInfo;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ThemeRepository {
    public static final int defaultCode = 0;
    @NotNull
    public final String themeKey;
    @NotNull
    public final MutableLiveData<Resource<ThemeInfo>> themeLiveData;

    public ThemeRepository(@NotNull String themeKey) {
        this.themeKey = themeKey;
        themeLiveData = new MutableLiveData<>();
        loadTheme(true);
    }

    @UiThread
    public final void loadTheme(boolean interruptCurrentOperation) {
        // The observer is built on every call, even one that returns early, and it only receives a
        // value when a response carries theme data.
        SingleObserver<ThemeInfo> taskSaveListener = new SingleObserver<ThemeInfo>() {
            @Override
            public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public final void onSuccess(ThemeInfo t) {
                ThemeInfo themeInfo = t;
                themeLiveData.setValue(Resource.ResourceFactory.success(themeInfo));
            }

            @Override
            public final void onError(@NotNull Throwable e) {
                AppLog.error("im4", "refreshTheme onError", e);
                themeLiveData.setValue(Resource.ResourceFactory.error(null, e.getMessage()));
            }
        };
        // With interruptCurrentOperation false, the call returns early only if the current value
        // already holds data. Loading and error states carry null data, so they do not block a new
        // request, and a call made during an in-flight load starts a second one.
        if (!interruptCurrentOperation) {
            Resource yp = themeLiveData.getValue();
            if (yp != null && (ThemeInfo) yp.data != null) {
                return;
            }
        }

        // LiveData.setValue must run on the main thread, matching the @UiThread contract of this
        // method; the loading state carries null data.
        themeLiveData.setValue(Resource.ResourceFactory.loading(null));
        RequestManager.INSTANCE.getCommonApi().getThemeInfoByThemeKey(themeKey).enqueue(new Callback<ResultData<ThemeInfo>>() {
            @Override
            public final void onResponse(@NotNull Call<ResultData<ThemeInfo>> call, @NotNull Response<ResultData<ThemeInfo>> response) {
                ResultData requestResult = response.body();
                // A null body is logged and posted as an error state.
                if (requestResult == null) {
                    AppLog.debug("im4", "Null request response");
                    themeLiveData.setValue(Resource.ResourceFactory.error(null, "Null request response"));
                } else {
                    AppLog.debug("im4", "requestResult.data=" + requestResult.data);
                    ThemeInfo themeInfo = (ThemeInfo) requestResult.data;
                    // A body whose data field is null gets its own "Null theme data" error and
                    // returns before any Single is built.
                    if (themeInfo == null) {
                        themeLiveData.setValue(Resource.ResourceFactory.error(null, "Null theme data"));
                        return;
                    }
                    Log.d("im4", themeInfo.toString());
                    // Process the theme in the background and deliver the result on the main thread
                    // (the theme passes through unchanged).
                    // The processing runs on a background scheduler and the result is observed on
                    // the main thread before it is posted.
                    Single<ThemeInfo> single = Single.just(themeInfo).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    single.observeOn(mainScheduler).subscribe(taskSaveListener);
                }
            }

            @Override
            public final void onFailure(@NotNull Call<ResultData<ThemeInfo>> call, @NotNull Throwable t) {
                // Transport failures post the throwable's message, which may be null, together
                // with null data.
                AppLog.error("im4", "refreshTheme.onFailure", t);
                themeLiveData.setValue(Resource.ResourceFactory.error(null, t.getMessage()));
            }
        });
    }
}
