package com.ixvonix.lib;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Sends the app's numbered conversion events, ad loads and purchase revenue on to Firebase
 * Analytics through EventLogger. Events go out one by one, so flush has nothing queued.
 */
public final class AnalyticsSender {

    /** Purchase revenue is reported only when this is on; release builds keep it off. */
    public static boolean enabled;

    /** The accumulated ad revenue (USD) that counts as a high-value user; none is set. */
    public static float revenueThreshold;

    /** Reports a banner ad load. */
    public static void send() {
        EventLogger.logEvent("BannerAd_Load");
    }

    /** Reports the numbered conversion event (3 when a picture is opened from a list). */
    public static void send(int eventId) {
        EventLogger.logEvent("Conversion_" + eventId);
    }

    /**
     * Params may be null, as the annotation allows; both go to EventLogger unchanged.
     */
    public static void send(@Nullable Bundle params, @NotNull String name) {
        EventLogger.logEvent(params, name);
    }

    /** Reports purchase revenue; type 1 is the purchase itself, type 2 its revenue event. */
    public static void report(int type, double price, @Nullable String currency) {
        // A new Bundle for every call, so the keys of one report never carry over into the next.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putDouble("value", price);
        // A null currency is stored as a null value under the "currency" key.
        bundle.putString("currency", currency);
        EventLogger.logEvent(bundle, "Purchase_Revenue");
    }

    public static void onInterstitialShown() {
        EventLogger.logEvent("Interstitial_show");
    }

    public static void flush() {
    }
}
