/*
 * Background job that fetches gatekeeper JSON for an app id, parses it, caches its text in shared
 * preferences under cacheKey and records the fetch time. It then drains pending callbacks and
 * clears the shared loading flag. Nothing runs when CrashGuard has flagged this task, and any
 * throwable goes to CrashGuard.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.json.JSONObject;

public final class GatekeeperFetchTask implements Runnable {
    public final String appId;
    public final Context context;
    public final String cacheKey;

    public GatekeeperFetchTask(Context context, String appId, String cacheKey) {
        this.appId = appId;
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        if (!CrashGuard.isCrashing(this)) {
            try {
                JSONObject queryAppGatekeepers = AppGateKeepers.queryAppGatekeepers(this.appId);
                // A null response skips parsing, caching and the timestamp. Callbacks are still
                // polled and loading is still cleared.
                if (queryAppGatekeepers != null) {
                    AppGateKeepers.parseAppGatekeepers(this.appId, queryAppGatekeepers);
                    // apply writes asynchronously, so the cached text may reach disk after run
                    // returns.
                    this.context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0).edit().putString(this.cacheKey, queryAppGatekeepers.toString()).apply();
                    AppGateKeepers.lastFetchTime = System.currentTimeMillis();
                }
                AppGateKeepers.pollCallbacks();
                AppGateKeepers.loading.set(false);
            } catch (Throwable throwable) {
                CrashGuard.handleThrowable(this, throwable);
            }
        }
    }
}
