/*
 * Log-out listener that resets the last sync state for its context to "NONE" through
 * CloudSyncManager, then logs the event with an uploadDataToOnline message.
 */
package com.ixvonix.lib;

import android.content.Context;

public final class LogOutCallback implements LoginHelper.LogOutListener {
    public final Context context;

    public LogOutCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onLogOut() {
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        Context ctx = this.context;
        analytics.getClass();
        CloudSyncManager.setLastSyncState(ctx, "NONE");
        AppLog.debug(CloudSyncManager.TAG, "uploadDataToOnline, onLogOut");
    }
}
