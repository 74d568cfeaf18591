/*
 * Keeps one settings snapshot, starting from Defaults.defaultValue, that setState replaces as a
 * whole; the four getters read whichever snapshot is current.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ConsentStore implements ConsentSource {
    @NotNull
    public UserEventConfig state = Defaults.defaultValue;

    @Override
    public void setState(
            @NotNull String appForegroundUrl, @NotNull String appBackgroundUrl,
            boolean eventReportingEnabled, boolean userTrackingEnabled) {
        state = new UserEventConfig(appForegroundUrl, appBackgroundUrl,
                eventReportingEnabled, userTrackingEnabled);
    }

    /**
     * Each getter maps to one stored field: isEnabled reads userTrackingEnabled, isReady reads
     * eventReportingEnabled, getSubtitle returns the foreground URL and getTitle returns the
     * background URL.
     */
    @Override
    public boolean isEnabled() {
        return state.userTrackingEnabled;
    }

    @Override
    public boolean isReady() {
        return state.eventReportingEnabled;
    }

    @NotNull
    @Override
    public String getSubtitle() {
        return state.appForegroundUrl;
    }

    @NotNull
    @Override
    public String getTitle() {
        return state.appBackgroundUrl;
    }
}
