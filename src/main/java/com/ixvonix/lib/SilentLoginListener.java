package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * Told the result of SavedGamesJobService's silent log-in check: when logged in, the saved data
 * named by the job's extra_type is synced, and the outcome goes to the syncer's callback (which
 * records the last sync state); when not logged in, the callback records a failure.
 */
public final class SilentLoginListener implements LoginHelper.SignInCallback {
    public final Context context;
    public final String type;
    public final SavedGamesSyncer syncer;

    public SilentLoginListener(@NotNull Context context, @NotNull String type, @NotNull SavedGamesSyncer syncer) {
        this.context = context;
        this.type = type;
        this.syncer = syncer;
    }

    @Override
    public final void onLogIn() {
        // The outcome goes to syncer.syncCallback, the same callback that the not-logged-in path
        // reports to.
        CloudSyncManager.syncData(this.context, this.syncer.syncCallback, this.type, true, false);
    }

    @Override
    public final void onLogInFailed() {
        // Goes through onError so the callback records a failed sync state, as for a sync error.
        this.syncer.syncCallback.onError(new Throwable("Not log in yet"));
    }
}
