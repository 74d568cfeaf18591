/*
 * Continues the cloud sync flow of MyWorksFragment after a login attempt. A failed login shows a
 * long log-in-failed toast. A successful one sets the last sync state to SYNCING and starts a
 * device check whose result goes to SyncDeviceInfoCallback. Both outcomes clear the fragment's
 * isDataLoaded flag.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import kotlin.jvm.internal.Intrinsics;

public final class SyncCallback implements LoginHelper.LoginListener {
    public final /* synthetic */ FragmentActivity parentActivity;
    public final /* synthetic */ MyWorksFragment fragment;

    @Override // com.ixvonix.lib.LoginHelper.LoginListener
    public final void onLoginFailed() {
        Context context = this.parentActivity;
        String string = context.getString(R.string.log_in_failed);
        Intrinsics.checkNotNullExpressionValue(string, "parentActivity.getString(R.string.log_in_failed)");
        ToastHelper.Companion.makeText(context, string, 1).show();
        this.fragment.isDataLoaded = false;
    }

    @Override // com.ixvonix.lib.LoginHelper.LoginListener
    public final void onLoginSuccess() {
        this.fragment.isDataLoaded = false;
        CloudSyncManager.INSTANCE.getClass();
        // SYNCING is written before checkDeviceInfo is called. If the check then fails,
        // SyncDeviceInfoCallback.onError replaces it with FAILED.
        CloudSyncManager.setLastSyncState(this.parentActivity, "SYNCING");
        FragmentActivity activity = this.parentActivity;
        // The same activity is both the context of the check and the one the callback uses for its
        // toast and sync state.
        CloudSyncManager.checkDeviceInfo(activity, new SyncDeviceInfoCallback(activity, this.fragment));
    }

    public SyncCallback(FragmentActivity fragmentActivity, MyWorksFragment myWorksFragment) {
        this.fragment = myWorksFragment;
        this.parentActivity = fragmentActivity;
    }
}
