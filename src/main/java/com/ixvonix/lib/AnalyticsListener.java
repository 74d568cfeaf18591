package com.ixvonix.lib;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics listener (PaintingApplication registers it on AnalyticsEventBus): each event
 * goes to Firebase Analytics under its name, with the action and label added to its extras.
 */
public final class AnalyticsListener implements AnalyticsEventBus.EventListener {
    @Override
    public void onEvent(String eventName, String action, String label, Bundle extras) {
        // Copies the extras, so adding action and label leaves the caller's bundle unchanged.
        Bundle params = extras != null ? new Bundle(extras) : new Bundle();
        // A null action or label is left out rather than stored as null.
        if (action != null) {
            params.putString("action", action);
        }
        if (label != null) {
            params.putString("label", label);
        }
        FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent(eventName, params);
    }
}
