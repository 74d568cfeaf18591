package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Receives the events of the ad spaces.
 */
public interface AdEventReporter {
    /**
     * extra is null when the event carries no detail.
     */
    void report(String placement, AdEventType type, @Nullable String extra);
}
