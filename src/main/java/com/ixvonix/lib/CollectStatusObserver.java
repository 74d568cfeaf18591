/*
 * Observes a Completable that saves a task's collect status to the database. On completion it
 * calls CloudSyncManager.uploadDataOrPromptLogin with the type_my_work type when the my-work
 * feature flag is on, otherwise with type_resource when the resource flag is on. The my-work check
 * wins if both flags are on, and nothing is uploaded if neither is. On error it only logs the
 * failure message under the tag hg0.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CollectStatusObserver implements CompletableObserver {
    public final AppCompatImageView imageView;

    public CollectStatusObserver(AppCompatImageView appCompatImageView) {
        this.imageView = appCompatImageView;
    }

    @Override
    public final void onComplete() {
        if (FeatureFlags.isMyWorkFeature()) {
            CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
            // Only the image view's application context is handed on; the view is used for nothing
            // else.
            Context applicationContext = this.imageView.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "ivCollect.context.applicationContext");
            cloudSyncManager.getClass();
            CloudSyncManager.uploadDataOrPromptLogin(applicationContext, "type_my_work");
        } else if (FeatureFlags.isResourceFeature()) {
            CloudSyncManager cloudSyncManager2 = CloudSyncManager.INSTANCE;
            Context applicationContext2 = this.imageView.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "ivCollect.context.applicationContext");
            cloudSyncManager2.getClass();
            CloudSyncManager.uploadDataOrPromptLogin(applicationContext2, "type_resource");
        }
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        DailyItemDiffCallback dailyItemDiffCallback = DailyListAdapter.diffCallback;
        AppLog.error("hg0", FileUtils.newStringBuilder("Save TaskInfo CollectStatus to db failed: ").append(th.getMessage()).toString());
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        // The disposable is only null-checked and not kept, so this observer cannot cancel the
        // save.
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
