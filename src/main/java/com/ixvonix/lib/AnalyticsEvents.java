package com.ixvonix.lib;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Analytics entry used by the reward timers and list observers; each event goes on to EventLogger.
 * INSTANCE and TRACKER are the receivers the callers pass in.
 */
public final class AnalyticsEvents {
    /**
     * Both receivers log the same way, so which one a caller passes makes no difference.
     */
    @NotNull
    public static final Companion INSTANCE = new Companion();
    @NotNull
    public static final Tracker TRACKER = new Tracker();

    private AnalyticsEvents() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Logs the event without parameters. */
        public static void logEvent(@Nullable Companion receiver, @NotNull String name) {
            // The receiver is not used; callers pass INSTANCE only to fill the argument.
            EventLogger.logEvent(name);
        }

        /** Logs the event with its parameters. */
        public static void logEventWithParams(@Nullable Bundle params, @NotNull String name) {
            // Parameters come first and the name second, the same order as EventLogger.logEvent.
            EventLogger.logEvent(params, name);
        }
    }

    public static final class Tracker {
        private Tracker() {
        }

        /** Logs the event without parameters. */
        public static void logEvent(@Nullable Tracker receiver, @NotNull String name) {
            // The receiver is not used; callers pass TRACKER only to fill the argument.
            EventLogger.logEvent(name);
        }

        /** Logs the event with its parameters. */
        public static void logEventWithParams(@Nullable Bundle params, @NotNull String name) {
            EventLogger.logEvent(params, name);
        }
    }
}
