package com.ixvonix.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

/**
 * Common part of the ad units: the ad id, the load state, the revenue earned since the last show,
 * and the retry after a failed load, which waits 2, 4, 8 ... up to 64 seconds (retryDelay counts
 * the failed attempts) and runs only for units that keep requesting (shouldRequest).
 */
public abstract class BaseAdUnit implements AdAdapter {
    public final String adId;
    public final boolean shouldRequest;
    public boolean loading;
    public boolean shown;
    public double retryDelay;
    public double revenue;
    /**
     * Bound to the main looper, so a scheduled reload always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private Runnable pendingLoad;

    protected BaseAdUnit(String adId, boolean shouldRequest) {
        this.adId = adId;
        this.shouldRequest = shouldRequest;
    }

    public void markLoading() {
        loading = true;
    }

    public void markLoaded() {
        loading = false;
        retryDelay = 0.0d;
    }

    public void markShown() {
        shown = true;
    }

    public void cancelPendingLoad() {
        if (pendingLoad != null) {
            handler.removeCallbacks(pendingLoad);
            pendingLoad = null;
        }
    }

    public void scheduleReload(Activity activity) {
        // Cancels first so at most one reload is ever pending.
        cancelPendingLoad();
        // retryDelay 1 waits 2 s and 3 waits 8 s; from 6 on it stays at 64 s. Zero, reset by a
        // successful load, reloads at once.
        long delayMillis = retryDelay <= 0 ? 0 : TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryDelay)));
        pendingLoad = () -> {
            // Cleared before reloading so the reload can schedule again without a stale callback.
            pendingLoad = null;
            reload(activity);
        };
        handler.postDelayed(pendingLoad, delayMillis);
    }

    public void handleLoadFailure(Activity activity, @Nullable String message, @Nullable AdManager.AdEventListener listener) {
        loading = false;
        if (listener != null) {
            listener.onAdFailed(message);
        }
        if (shouldRequest) {
            // Counts this failure, which doubles the next wait.
            retryDelay += 1;
            scheduleReload(activity);
        }
    }

    /** Starts the network request of an ad that is already set up; by default a new load. */
    public void loadAd(Activity activity) {
        load(activity, null);
    }

    @Override
    public void reload(Activity activity) {
        loadAd(activity);
    }
}
