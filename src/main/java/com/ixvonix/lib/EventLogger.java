package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norsalix.art.activity.EventReportActivity;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends the app's named events, with or without parameters, to Firebase Analytics.
 */
@SuppressWarnings("unchecked")
public final class EventLogger {

    public static void logEvent(@NotNull String name) {
        // With no parameters the event is sent under its name alone.
        logEvent(null, name);
    }

    /**
     * While the developer's event report is on (Analytics.reportToServer, read at start from the
     * developer switch), each event is also kept for EventReportActivity: its name, then its
     * parameters.
     */
    public static void logEvent(@Nullable Bundle params, @NotNull String name) {
        // Recorded before the context check, so the report list can hold events Firebase never
        // got.
        if (Analytics.reportToServer) {
            ((List<Pair<String, String>>) EventReportActivity.reportItems.getValue()).add(new Pair<>(name, params == null ? null : params.toString()));
        }
        Context context = AppContext.getContext();
        // Without an application context the event is dropped, not queued.
        if (context == null) {
            return;
        }
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /**
     * The push glue's form: the action is the event name, the category and label travel with the
     * parameters.
     */
    public static void logEvent(@NotNull Context context, @NotNull String category, @NotNull String action, @Nullable String label, @Nullable Bundle params) {
        // Copied so adding category and label leaves the caller's bundle unchanged.
        Bundle bundle = params == null ? new Bundle() : new Bundle(params);
        bundle.putString("category", category);
        // A null label is stored as a null value, not left out.
        bundle.putString("label", label);
        FirebaseAnalytics.getInstance(context).logEvent(action, bundle);
    }

    /** Whether the app has a visible activity; PaintingApplication clears it when its UI is hidden. */
    public static volatile boolean appForeground = true;

    /**
     * Volatile, so a change made on one thread is seen by reads on others.
     */
    public static void setAppForeground(boolean foreground) {
        appForeground = foreground;
    }

    /** Debug builds also hand some events straight to the sender. */
    public static boolean isDebug() {
        return DebugConfig.isDebug;
    }

    public static void logImageClick(@NotNull String taskId) {
        logEvent(BundleFactory.bundleOf("id", taskId), "Image_onClick");
    }

    public static void logTaskShow(@NotNull String taskId) {
        logEvent(BundleFactory.bundleOf("id", taskId), "Image_show");
    }

    public static void logAdShow(@NotNull String placement) {
        logEvent(BundleFactory.bundleOf("placement", placement), "Ad_show");
    }

    public static void logUnlockAd(@NotNull String placement) {
        logEvent(BundleFactory.bundleOf("placement", placement), "Ad_Unlock");
    }

    public static void logAdLoadResult(@NotNull String result) {
        logEvent(BundleFactory.bundleOf("result", result), "Ad_Load");
    }

    public static void logLabeled(@NotNull String name, @Nullable String label) {
        logEvent(BundleFactory.bundleOf("label", label), name);
    }

    public static void logPurchase(@NotNull String sku) {
        logEvent(BundleFactory.bundleOf("sku", sku), "Purchase");
    }

    /**
     * Starts timing a named step; endTimer logs the name with the elapsed milliseconds.
     */
    @NotNull
    public static Timer startTimer(@NotNull String name) {
        // Wall clock milliseconds; started at 1000 and ended at 1250 logs duration 250.
        return new Timer(name, System.currentTimeMillis());
    }

    public static void endTimer(@NotNull Timer timer) {
        Bundle bundle = new Bundle();
        bundle.putLong("duration", System.currentTimeMillis() - timer.startedAt);
        logEvent(bundle, timer.name);
    }

    /** Logs which kind of ad (rewarded, interstitial) a picture unlock showed. */
    public static final class Tracker {
        public static void logAdType(@NotNull String adType) {
            logEvent(BundleFactory.bundleOf("type", adType), "UnlockPic_Ad_Type");
        }
    }

    public static final class Timer {
        @NotNull
        public final String name;
        public final long startedAt;

        public Timer(@NotNull String name, long startedAt) {
            this.name = name;
            this.startedAt = startedAt;
        }
    }
}
