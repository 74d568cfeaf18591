package com.ixvonix.lib;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The analytics entry the click dispatchers log through; each event goes on to EventLogger.
 */
public final class AnalyticsLogger {
    /**
     * The only instance. Both methods are static, so it serves only as a receiver.
     */
    @NotNull
    public static final Companion Companion = new Companion();

    private AnalyticsLogger() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Logs the event with its parameters. */
        public static void logEvent(@Nullable Bundle params, @NotNull String name) {
            // Parameters come first and the name second, the same order as EventLogger.logEvent.
            EventLogger.logEvent(params, name);
        }

        /** Logs the event without parameters (the companion is passed as the receiver). */
        public static void logSimpleEvent(@NotNull Companion companion, @NotNull String name) {
            // The companion argument is not used; the event goes out without parameters.
            EventLogger.logEvent(name);
        }
    }
}
