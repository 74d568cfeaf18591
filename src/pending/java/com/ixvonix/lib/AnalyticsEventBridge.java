package com.ixvonix.lib;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Logs each bundle as the "_ae" event with the "clx" origin.
 */
public final class AnalyticsEventBridge implements AnalyticsEventSink {
    /**
     * Analytics client that receives every forwarded event.
     */
    @NonNull
    public final AnalyticsClient connector;

    public AnalyticsEventBridge(@NonNull AnalyticsClient connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(@Nullable Bundle bundle) {
        connector.logEvent("clx", "_ae", bundle);
    }
}
