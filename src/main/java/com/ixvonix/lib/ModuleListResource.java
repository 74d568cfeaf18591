/*
 * Loads the module list for layoutKey and publishes it as a Resource in moduleLiveData for the UI
 * to observe. The constructor calls refresh(true) straight away, so every instance starts a
 * network request if AppFlags.moduleListEnabled is set. refresh either reuses cachedModules or
 * enqueues getModules, and a successful response is cached and then passed to postResult.
 * postResult runs ModuleStatesSource off the main thread and publishes success on the main thread.
 * hasTaskWithId reads whatever value moduleLiveData holds at the moment it is called.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Module;
import com.norsalix.art.model.ModuleList;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public class ModuleListResource {
    /**
     * Sent as the layout argument of each getModules request and written into log lines and
     * failure events.
     */
    @NotNull
    public final String layoutKey = "";

    /**
     * Last list received from the network, written only by a successful onResponse; refresh(false)
     * republishes it without a request, refresh(true) ignores it.
     */
    @Nullable
    public ModuleList cachedModules;

    /**
     * Holds loading while a request is in flight, error after a failed or empty response, and
     * success once postResult finishes.
     */
    @NotNull
    public final MutableLiveData<Resource<ModuleList>> moduleLiveData = new MutableLiveData<>();

    public static final int ZERO = 0;

    public ModuleListResource() {
        refresh(true);
    }

    /**
     * Returns true if any item of any module in the currently published list has this id. It reads
     * only moduleLiveData, never cachedModules, and returns false for an empty id or when the
     * value, its data or its modules list is null.
     */
    public final boolean hasTaskWithId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        if (str.length() == 0) {
            return false;
        }
        Resource<ModuleList> yp = moduleLiveData.getValue();
        if (yp != null) {
            ModuleList moduleList = yp.data;
            if (moduleList != null) {
                Iterable<Module> modulesList = moduleList.getModulesList();
                if (modulesList != null) {
                    for (Module module : modulesList) {
                        Iterator<PaintingTaskBrief> it = module.getItems().iterator();
                        while (it.hasNext()) {
                            // Intrinsics.areEqual compares with null-safe equals, so an item with
                            // a null id never matches; the first match returns at once.
                            if (Intrinsics.areEqual(((PaintingTaskBrief) it.next()).getId(), str)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Runs ModuleStatesSource for the list on the io scheduler and observes on the Android main
     * thread, where LiveData.setValue has to be called. The emitted strings are never read: each
     * onNext, the final onComplete and even onError all publish success with the same moduleList.
     */
    public final void postResult(ModuleList moduleList) {
        io.reactivex.Observable<String> callableObservable = io.reactivex.Observable.create(new ModuleStatesSource(moduleList));
        io.reactivex.Scheduler mainScheduler = io.reactivex.schedulers.Schedulers.io();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        callableObservable.subscribeOn(mainScheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public final void onSubscribe(@NotNull io.reactivex.disposables.Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
            }

            @Override
            public final void onNext(String obj) {
                Intrinsics.checkNotNullParameter((String) obj, "t");
                ModuleListResource.this.moduleLiveData.setValue(Resource.ResourceFactory.success(moduleList));
            }

            @Override
            public final void onError(@NotNull Throwable th) {
                Intrinsics.checkNotNullParameter(th, "e");
                int i = ModuleListResource.ZERO;
                // A failure in ModuleStatesSource is only logged; the list is still published as
                // success.
                AppLog.error("zm2", "onError", th);
                ModuleListResource.this.moduleLiveData.setValue(Resource.ResourceFactory.success(moduleList));
            }

            @Override
            public final void onComplete() {
                ModuleListResource.this.moduleLiveData.setValue(Resource.ResourceFactory.success(moduleList));
            }
        });
    }

    @UiThread
    public final void refresh(boolean z) {
        if (AppFlags.moduleListEnabled) {
            StringBuilder f = FileUtils.newStringBuilder("refreshTaskList, layoutKey: ");
            f.append(this.layoutKey);
            f.append(", forceUpdate: ");
            f.append(z);
            AppLog.info("zm2", f.toString());
            Resource<ModuleList> yp = moduleLiveData.getValue();
            if (!(yp != null && yp.isLoading())) {
                ModuleList moduleList = z ? null : this.cachedModules;
                if (moduleList != null) {
                    postResult(moduleList);
                    return;
                }
                // Set before enqueue so the isLoading guard above blocks repeat calls until one of
                // the callbacks replaces this value.
                moduleLiveData.setValue(Resource.ResourceFactory.loading(null));
                RequestManager.INSTANCE.getCommonApi().getModules(this.layoutKey).enqueue(new Callback<ResultData<ModuleList>>() {
                    @Override
                    public final void onFailure(@Nullable Call<ResultData<ModuleList>> call, @Nullable Throwable th) {
                        int i = ModuleListResource.ZERO;
                        AppLog.error("zm2", "ModuleListResource.onFailure", th);
                        // The error message is the throwable's message, or null when no throwable
                        // was passed; the analytics event is logged after it.
                        ModuleListResource.this.moduleLiveData.setValue(Resource.ResourceFactory.error(null, th != null ? th.getMessage() : null));
                        Bundle bundle = new Bundle();
                        bundle.putString("key", ModuleListResource.this.layoutKey);
                        // The reason is "null" without a throwable, the class's canonical name
                        // when the message is empty (that case is also sent to ErrorReporter),
                        // otherwise the message itself.
                        if (th == null) {
                            bundle.putString("reason", "null");
                        } else if (TextUtils.isEmpty(th.getMessage())) {
                            bundle.putString("reason", th.getClass().getCanonicalName());
                            ErrorReporter.report(th);
                        } else {
                            String fullMessage = th.getMessage();
                            Intrinsics.checkNotNull(fullMessage);
                            if (fullMessage.length() > 100) {
                                String message = th.getMessage();
                                // IntRange(0, 99) is inclusive, so a 150-character message keeps
                                // characters 0 through 99, exactly 100.
                                bundle.putString("reason", message != null ? StringsKt.substring(message, new IntRange(0, 99)) : null);
                            } else {
                                bundle.putString("reason", th.getMessage());
                            }
                        }
                        EventLogger.logEvent(bundle, "ErrorMessage_NoData_onCreate");
                    }

                    @Override
                    public final void onResponse(@Nullable Call<ResultData<ModuleList>> call, @Nullable Response<ResultData<ModuleList>> response) {
                        ResultData resultData;
                        // Retrofit's body() is null for non-2xx responses, so HTTP errors end in
                        // the same "Null request response" branch as a missing body.
                        if (response != null) {
                            resultData = response.body();
                        } else {
                            resultData = null;
                        }
                        if (resultData == null) {
                            int i = ModuleListResource.ZERO;
                            AppLog.info("zm2", "Null request response");
                            ModuleListResource.this.moduleLiveData.setValue(Resource.ResourceFactory.error(null, "Null request response"));
                            return;
                        }
                        ModuleList data = (ModuleList) resultData.data;
                        int i2 = ModuleListResource.ZERO;
                        AppLog.info("zm2", "ModuleListResource.data: " + data);
                        // A body that arrives without data gets its own "No data available" error.
                        if (data == null) {
                            ModuleListResource.this.moduleLiveData.setValue(Resource.ResourceFactory.error(null, "No data available"));
                            return;
                        }
                        ModuleListResource owner = ModuleListResource.this;
                        // Caching before postResult lets a later refresh(false) reuse this list
                        // without another request.
                        owner.cachedModules = data;
                        owner.postResult(data);
                    }
                });
            }
        }
    }
}
