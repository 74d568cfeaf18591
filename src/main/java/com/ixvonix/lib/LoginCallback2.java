/*
 * Handles the outcome of a cloud sync started from the works fragment. Success records a SYNCED
 * state and, when the host activity is a task list activity, starts its login check timer. Failure
 * shows a long toast with the log-in failure text and records FAILED. The activity is the context
 * for both the saved state and the toast, and the fragment must be attached for its getString call
 * to work.
 */
package com.ixvonix.lib;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;

public final class LoginCallback2 implements CloudSyncManager.SyncResultListener {

        public final FragmentActivity activity;

        public final MyWorksFragment fragment;

        public LoginCallback2(FragmentActivity fragmentActivity, MyWorksFragment myWorksFragment) {
            this.activity = fragmentActivity;
            this.fragment = myWorksFragment;
        }

        @Override
        public final void onSuccess() {
            CloudSyncManager.setLastSyncState(this.activity, "SYNCED");
            FragmentActivity fragmentActivity = this.activity;
            PaintingTaskListActivity paintingTaskListActivity = null;
            // Any other activity type leaves the reference null, so success then only records the
            // state.
            if (fragmentActivity instanceof PaintingTaskListActivity) {
                paintingTaskListActivity = (PaintingTaskListActivity) fragmentActivity;
            }
            if (paintingTaskListActivity != null) {
                paintingTaskListActivity.startLoginCheckTimer();
            }
        }

        @Override
        public final void onError(@NotNull Throwable th) {
            ToastHelper.Companion.makeText(this.activity, this.fragment.getString(R.string.log_in_failed), Toast.LENGTH_LONG).show();
            CloudSyncManager.setLastSyncState(this.activity, "FAILED");
        }
}
