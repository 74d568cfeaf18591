/*
 * Handles the outcome of a cloud sync started from the painting task list. Failure shows a toast
 * and records the sync state as FAILED; success records SYNCED and, when the host is a
 * PaintingTaskListActivity, has it refresh. The state is stored against the activity in both
 * cases.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;

public final class LoginCallback implements CloudSyncManager.SyncResultListener {

    @NotNull
    public final FragmentActivity activity;

    public final PaintingTaskListFragment fragment;

    public LoginCallback(@NotNull final FragmentActivity activity, @NotNull final PaintingTaskListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onError(@NotNull final Throwable error) {
        kz1.f(error, "error");
        int toastState = ToastHelper.$stable;
        // getString needs the fragment attached to a context; if it has been detached this throws
        // before the FAILED state is recorded.
        ToastHelper.Companion.makeText(this.activity, this.fragment.getString(R.string.log_in_failed), 1).show();
        final CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        final FragmentActivity fragmentActivity = this.activity;
        cloudSyncManager.getClass();
        CloudSyncManager.setLastSyncState(fragmentActivity, "FAILED");
    }

    @Override
    public final void onSuccess() {
        final CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        final FragmentActivity fragmentActivity = this.activity;
        cloudSyncManager.getClass();
        CloudSyncManager.setLastSyncState(fragmentActivity, "SYNCED");
        PaintingTaskListActivity paintingTaskListActivity = null;
        // Other host activities get the state recorded but no refresh.
        if (this.activity instanceof PaintingTaskListActivity) {
            paintingTaskListActivity = (PaintingTaskListActivity) this.activity;
        }
        if (paintingTaskListActivity != null) {
            paintingTaskListActivity.refreshAfterSync();
        }
    }
}
