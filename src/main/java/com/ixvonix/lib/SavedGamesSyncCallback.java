/*
 * Receives the outcome of a cloud save-game sync. It logs the outcome under the
 * SavedGamesJobService tag and stores FAILED or SYNCED as the last sync state through
 * CloudSyncManager. It then finishes the job whose service and parameters other code has placed in
 * jobService and jobParams. While jobService is null, an outcome is only logged and recorded.
 */
package com.ixvonix.lib;

import android.app.job.JobParameters;
import android.content.Context;

import com.norsalix.art.service.SavedGamesJobService;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SavedGamesSyncCallback implements CloudSyncManager.SyncResultListener {

    public final Context context;
    /** The job waiting on this sync, if any; it is finished on either outcome. */
    public SavedGamesJobService jobService;
    /**
     * Handed back to jobFinished; read only when jobService is non-null.
     */
    public JobParameters jobParams;

    public SavedGamesSyncCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        int jobId = SavedGamesJobService.JOB_ID;
        AppLog.log("SavedGamesJobService", FileUtils.newStringBuilder("onFail ").append(error.getMessage()).toString());
        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        Context context = this.context;
        cloudSyncManager.getClass();
        // The state is recorded before the job is finished, so it is already stored by the time
        // the job ends.
        CloudSyncManager.setLastSyncState(context, "FAILED");
        if (this.jobService != null) {
            // Passing false asks the job scheduler not to reschedule the job, even after a failed
            // sync.
            this.jobService.jobFinished(this.jobParams, false);
        }
    }

    @Override
    public final void onSuccess() {
        int jobId = SavedGamesJobService.JOB_ID;
        AppLog.log("SavedGamesJobService", "onSuccess");
        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        Context context = this.context;
        cloudSyncManager.getClass();
        CloudSyncManager.setLastSyncState(context, "SYNCED");
        if (this.jobService != null) {
            this.jobService.jobFinished(this.jobParams, false);
        }
    }
}
