package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Logger abstraction to log events.
 */
public interface Logger2 {

    /**
     * Report an {@link Exception}.
     *
     * @param exception The exception to report.
     */
    void reportException(@NotNull Exception exception);

    /**
     * Log an error with associated {@link Exception}
     *
     * @param message   The message to log.
     * @param exception The exception to log.
     */
    void logError(@NotNull String message, @NotNull Exception exception);

    /**
     * Log a debug event.
     *
     * @param message The event to log.
     */
    void logDebug(@NotNull String message);

    /**
     * Log information.
     *
     * @param message The message to log.
     */
    void logInfo(@NotNull String message);
}
