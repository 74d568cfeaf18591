package com.ixvonix.lib;

import android.app.Activity;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Ref;

/**
 * Runs a load round of an ad space: loads each unit with the activity, starts the space's timeout
 * with the first load, and tells the space's listener once how the round ended.
 */
public final class AdLoaderCallback implements AdUnitLoader.LoadCallback {
    public final AdLoader loader;
    public final Activity activity;
    public final Ref.BooleanRef done;
    @Nullable
    public final AdManager.AdEventListener listener;

    public AdLoaderCallback(AdLoader loader, Activity activity, Ref.BooleanRef done, @Nullable AdManager.AdEventListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.done = done;
        this.listener = listener;
    }

    @Override
    public void loadAd(AdAdapter adUnit, AdManager.AdEventListener unitListener) {
        AdTimer timer = loader.timer;
        // Only the first load of a round starts the timeout. timerRunning keeps later units in the
        // same round from restarting it.
        if (timer != null && !loader.timerRunning) {
            loader.timerRunning = true;
            timer.start();
        }
        adUnit.load(activity, unitListener);
    }

    @Override
    public void onLoaded() {
        // The done flag is shared with AdTimer, so only the first of loaded, failed or timeout is
        // reported. Every later call returns here.
        if (done.element) {
            return;
        }
        done.element = true;
        // Stops the timeout so it cannot report a failure after this success.
        loader.cancelTimer();
        if (listener != null) {
            listener.onAdLoaded();
        }
        AdEventReporter reporter = AdSpaceSettings.adEventReporter;
        if (reporter != null) {
            reporter.report(loader.placement, AdEventType.Loaded, null);
        }
    }

    @Override
    public void onFailed(@Nullable String message) {
        if (done.element) {
            return;
        }
        done.element = true;
        loader.cancelTimer();
        if (listener != null) {
            // Code 0 means every unit failed. AdTimer uses code 2 for a timeout.
            listener.onAdFailed(0, message);
        }
        AdEventReporter reporter = AdSpaceSettings.adEventReporter;
        if (reporter != null) {
            reporter.report(loader.placement, AdEventType.Failed, message);
        }
    }
}
