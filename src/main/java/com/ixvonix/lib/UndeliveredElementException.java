/*
 * Unchecked exception that carries a non-null message together with its non-null cause.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class UndeliveredElementException extends RuntimeException {
    public UndeliveredElementException(@NotNull String message, @NotNull Throwable cause) {
        super(message, cause);
    }
}
