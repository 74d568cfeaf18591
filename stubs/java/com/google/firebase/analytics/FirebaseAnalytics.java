// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (Firebase is not
// served here): drops events and keeps the user properties set in this process (nothing is sent).
// a(...) and b(...) are the shortened names callers use for logEvent (bundle first) and setUserProperty.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    /** The user properties set so far, by name. */
    public final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void a(Bundle params, String name) {
        logEvent(name, params);
    }

    public void setUserProperty(String name, String value) {
        // A null value stays as an entry, whereas Firebase removes the property instead.
        userProperties.put(name, value);
    }

    public void b(String name, String value) {
        setUserProperty(name, value);
    }
}
