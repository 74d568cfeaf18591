/*
 * Log-out listener that DifferentDeviceDialogListener.onLogInLater passes to the log-in state
 * check. On log-out it sets the activity's last sync state to "NONE", without logging anything.
 */
package com.ixvonix.lib;

import androidx.appcompat.app.AppCompatActivity;

public final class LogOutSyncStateCallback implements LoginHelper.LogOutListener {
    public final AppCompatActivity activity;
    public LogOutSyncStateCallback(AppCompatActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLogOut() {
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        AppCompatActivity ctx = this.activity;
        analytics.getClass();
        CloudSyncManager.setLastSyncState(ctx, "NONE");
    }
}
