package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * Result of saving a list item's collect flag: once saved, the flag is synced like the other
 * collect toggles (my works first, the resource list when my-work sync is off); a failure is only
 * logged.
 */
public final class CollectResultObserver implements CompletableObserver {
    /**
     * The holder only supplies a context for the sync call.
     */
    public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;

    public CollectResultObserver(PaintingTaskListAdapter.PaintingTaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onComplete() {
        if (FeatureFlags.shouldSyncMyWork()) {
            // The application context is used, so the upload does not hold on to the list item's
            // activity.
            CloudSyncManager.uploadDataOrPromptLogin(holder.itemView.getContext().getApplicationContext(), "type_my_work");
        } else if (FeatureFlags.shouldSyncResource()) {
            CloudSyncManager.uploadDataOrPromptLogin(holder.itemView.getContext().getApplicationContext(), "type_resource");
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Nothing here changes the flag back; the row keeps whatever it shows.
        AppLog.log("CollectClickListener", "Save CollectStatus to db failed: " + e.getMessage());
    }
}
