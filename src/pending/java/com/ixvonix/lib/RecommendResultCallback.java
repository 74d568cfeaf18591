/*
 * Reacts to a single asynchronous result, a type and a value, by loading a list into the
 * TaskFinishedWithRecommendListActivity it was created with. Type "0" loads a ListViewModel and
 * type "1" a CollectionViewModel, each built by a factory from the value. The activity then
 * observes the LiveData held inside that model with an observer that also receives the recommend
 * type. Errors are ignored.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendResultCallback implements SingleObserver<String[]> {
    public final TaskFinishedWithRecommendListActivity activity;
    public final String recommendType;

    public RecommendResultCallback(TaskFinishedWithRecommendListActivity activity, String recommendType) {
        this.activity = activity;
        this.recommendType = recommendType;
    }

    @Override
    public final void onSuccess(String[] typeAndValue) {
        Intrinsics.checkNotNullParameter(typeAndValue, "typeAndValue");
        // Only types "0" and "1" act, and any other type is silently dropped. For those two, the
        // array needs a second element or indexing throws ArrayIndexOutOfBoundsException.
        String type = typeAndValue[0];
        if (Intrinsics.areEqual(type, "0")) {
            TaskFinishedWithRecommendListActivity activity = this.activity;
            String value = typeAndValue[1];
            String recommendType = this.recommendType;
            boolean showing = TaskFinishedWithRecommendListActivity.suppressPopups;
            activity.getClass();
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // ViewModelProvider calls the factory only when the activity has no ListViewModel yet;
            // a later result with a different value reuses the existing model.
            ListViewModelFactory factory = new ListViewModelFactory(application, value);
            ((MutableLiveData) new ViewModelProvider(activity, factory).get(ListViewModel.class).listData.getValue())
                    .observe(activity, new ListObserver(0, activity, recommendType));
        } else if (Intrinsics.areEqual(type, "1")) {
            TaskFinishedWithRecommendListActivity activity = this.activity;
            String value = typeAndValue[1];
            String recommendType = this.recommendType;
            boolean showing = TaskFinishedWithRecommendListActivity.suppressPopups;
            activity.getClass();
            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "application");
            // The same reuse holds for CollectionViewModel, which is looked up in the activity's
            // ViewModelStore with a factory that also receives 1.
            CollectionViewModelFactory factory = new CollectionViewModelFactory(application, value, 1);
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ((MutableLiveData) new ViewModelProvider(viewModelStore, factory).get(CollectionViewModel.class).itemsData.getValue())
                    .observe(activity, new CollectionObserver(activity, value, recommendType));
        }
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        // ignore
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        // The disposable is not kept, so this observer cannot cancel the pending result.
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
