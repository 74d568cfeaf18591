/*
 * Immutable holder for one Throwable, which may be null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public final class ErrorHolder {
    @Nullable
    public final Throwable error;

    public ErrorHolder(@Nullable Throwable th) {
        this.error = th;
    }
}
