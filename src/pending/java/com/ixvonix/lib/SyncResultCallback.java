/*
 * Records the outcome of a cloud sync for PaintingTaskListActivity by passing the activity and a
 * state string to CloudSyncManager.setLastSyncState: SYNCED on success, FAILED on error. The
 * Throwable itself is neither kept nor logged.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SyncResultCallback implements CloudSyncManager.SyncResultListener {

    public final PaintingTaskListActivity activity;

    public SyncResultCallback(PaintingTaskListActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onError(@NotNull Throwable th) {

        // A null error throws here, before the FAILED state is written.
        Intrinsics.checkNotNullParameter(th, "error");
        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        PaintingTaskListActivity activity = this.activity;
        cloudSyncManager.getClass();
        CloudSyncManager.setLastSyncState(activity, "FAILED");
    }

    @Override
    public final void onSuccess() {

        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        PaintingTaskListActivity activity = this.activity;
        cloudSyncManager.getClass();
        CloudSyncManager.setLastSyncState(activity, "SYNCED");
    }
}
