/*
 * Contract for logging one named analytics event with its parameters in a Bundle.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface AnalyticsHandler {
    void logEvent(@NonNull Bundle params, @NonNull String eventName);
}
