/*
 * Acts on the two choices of the login-conflict dialog for one activity. Logging in again syncs
 * all data and ignores the result. Choosing later runs a log-in state check, and if that check
 * reports a log-out, the last sync state is reset to "NONE".
 */
package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

public final class DifferentDeviceDialogListener implements com.norsalix.art.activity.fragment.LoginConflictDialog.LoginDialogListener {

    public final AppCompatActivity activity;

    public  DifferentDeviceDialogListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogInAgain() {
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        AppCompatActivity ctx = this.activity;
        EmptySyncListener listener = new EmptySyncListener();
        analytics.getClass();
        // EmptySyncListener drops both success and error, so a failed sync here is not reported
        // anywhere.
        CloudSyncManager.syncAllData(ctx, listener, false);
    }

    @Override
    public void onLogInLater() {
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        AppCompatActivity ctx = this.activity;
        LogOutSyncStateCallback logOutSyncStateCallback = new LogOutSyncStateCallback(ctx);
        analytics.getClass();
        CloudSyncManager.checkLogInState(ctx, logOutSyncStateCallback);
    }
}
