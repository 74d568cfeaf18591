/*
 * Observes a Completable whose failure is logged as a failed collect-status save for a search
 * result row. On success it asks CloudSyncManager to upload at most once: my-work data when that
 * sync flag is on, otherwise resource data when that flag is on. If neither flag is on, nothing is
 * uploaded.
 */
package com.norsalix.art.view;

import android.content.Context;

import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.CloudSyncManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.ixvonix.lib.FeatureFlags;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCollectStatusObserver implements CompletableObserver {

    public final SearchResultsAdapter.TaskBriefHolder holder;

    public SaveCollectStatusObserver(SearchResultsAdapter.TaskBriefHolder taskBriefHolder) {
        holder = taskBriefHolder;
    }

    @Override
    public final void onComplete() {
        // The flags are checked in order, so when both are on only type_my_work is sent.
        if (FeatureFlags.shouldSyncMyWork()) {
            CloudSyncManager instance = CloudSyncManager.INSTANCE;
            // The row's application context is passed to the upload, not the row's own context.
            Context applicationContext = holder.itemView.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "itemView.context.applicationContext");
            instance.getClass();
            CloudSyncManager.uploadDataOrPromptLogin(applicationContext, "type_my_work");
        } else if (FeatureFlags.shouldSyncResource()) {
            CloudSyncManager instance = CloudSyncManager.INSTANCE;
            Context applicationContext = holder.itemView.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "itemView.context.applicationContext");
            instance.getClass();
            CloudSyncManager.uploadDataOrPromptLogin(applicationContext, "type_resource");
        }
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // Only the message is logged. Nothing is retried and nothing is shown on the row.
        AppLog.log("v", "Save CollectStatus to db failed: " + th.getMessage());
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {

    }
}
