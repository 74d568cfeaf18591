/*
 * Handles the result of a cloud sync started from the painting task list. On error it shows a
 * log-in-failed toast and records the sync state "FAILED". On success it records "SYNCED" and
 * refreshes the list when the stored activity is a PaintingTaskListActivity.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSyncCallback implements CloudSyncManager.SyncResultListener {

    public final FragmentActivity activity;
    public final PaintingTaskListFragment fragment;

    public LoginSyncCallback(FragmentActivity activity, PaintingTaskListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");

        // The message comes from the fragment's resources, so the fragment must still be attached
        // when the error arrives.
        ToastHelper.Companion.makeText(activity, fragment.getString(R.string.log_in_failed), 1).show();

        CloudSyncManager.setSyncState(activity, "FAILED");
    }

    @Override
    public final void onSuccess() {
        CloudSyncManager.setSyncState(activity, "SYNCED");

        // Other activity types only get the state change, with no refresh.
        PaintingTaskListActivity activity2 = (this.activity instanceof PaintingTaskListActivity)
                ? (PaintingTaskListActivity) this.activity
                : null;
        if (activity2 != null) {
            activity2.refresh();
        }
    }
}
