package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Controls the full-screen ads. For now it holds the listener type that the ad callers (AdManager,
 * the app-open ad in PaintingApplication and AppOpenAdCallback) hand to an ad.
 */
public final class AdController {

    /** The one controller. */
    public static final AdController INSTANCE = new AdController();

    /** The same controller, under the name the Kotlin callers use. */
    public static final AdController instance = INSTANCE;

    /** Set once ads are switched off for the whole app; nothing is loaded or shown after that. */
    private volatile boolean adsDisabled;

    /** Whether the app is in the foreground, where full-screen ads may show. */
    private volatile boolean adsForeground = true;

    /**
     * The loaded rewarded ad of a unit, or null. The ad networks never fill here, so there is
     * none.
     */
    @Nullable
    public Object getReward(@Nullable String adId) {
        return null;
    }

    /** Whether an interstitial of the unit is loaded; never, as no ad fills. */
    public boolean isReady(@Nullable String adId) {
        return false;
    }

    /** The loaded banner of a unit, or null; there is none. */
    @Nullable
    public Object getBanner(@Nullable String adId) {
        return null;
    }

    /** The loaded native ad of a unit, or null; there is none. */
    @Nullable
    public Object getNative(@Nullable String adId) {
        return null;
    }

    /** The listener registered for each ad unit or place, told when a later show ends. */
    private static final java.util.HashMap<String, Callback> callbacks = new java.util.HashMap<>();

    /** Registers the listener a later show of [adId] reports to; null removes it. */
    public static void setCallback(@Nullable Callback callback, @Nullable String adId) {
        // Both setCallback and show lock on the map itself. A null adId is a valid HashMap key, so
        // it can hold a listener too.
        synchronized (callbacks) {
            if (callback == null) {
                callbacks.remove(adId);
            } else {
                callbacks.put(adId, callback);
            }
        }
    }

    /**
     * Shows the unit's interstitial over the activity. Nothing is loaded, so nothing shows: the
     * callback (or the one registered for the unit) hears that no ad is available and false is returned, and the caller's fallback
     * runs.
     */
    public boolean show(@Nullable Activity activity, @Nullable String adId, @Nullable Callback callback) {
        // A callback passed in wins over the registered one. The registered one is only read here,
        // never removed.
        if (callback == null) {
            synchronized (callbacks) {
                callback = callbacks.get(adId);
            }
        }
        if (callback != null) {
            // The callback runs on the caller's thread before show returns. adsDisabled changes
            // only the message, never the outcome.
            callback.onAdFailed(adsDisabled ? "ads disabled" : "no fill");
        }
        // Always false, so callers must go on with their no-ad path.
        return false;
    }

    /** Switches ads off for the whole app. */
    public void disableAds() {
        // One-way: nothing here sets it back to false.
        adsDisabled = true;
    }

    /** When the last full-screen ad screen closed, in milliseconds; 0 before any. */
    public volatile long lastAdClosedTime;

    /**
     * Told by a full-screen ad screen that it has closed ([shown]: whether an ad was on it).
     */
    public void notifyAdClosed(@Nullable Context context, @Nullable String adId, boolean shown) {
        // Only the time is recorded; context, adId and shown are not read.
        lastAdClosedTime = System.currentTimeMillis();
    }

    /** Records whether the app is in the foreground. */
    public void setAdsForeground(boolean foreground) {
        adsForeground = foreground;
    }

    /** Life-cycle events of one full-screen ad. */
    public interface Callback {
        void onAdLoaded();

        void onAdFailed(@Nullable String errorMsg);

        void onAdShown();

        void onAdDismissed();

        void onAdClicked();

        void onAdClosed();

        void onUserEarnedReward(@Nullable Object reward);

        /** Not every listener takes errors (AdManager.showAdInFragment's does not), so by default it drops them. */
        default void onAdError(int type, @Nullable String msg) {
        }
    }
}
