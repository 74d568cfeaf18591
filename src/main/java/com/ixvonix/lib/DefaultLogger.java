/*
 * Logs to Android logcat through android.util.Log, but every method does nothing until the public
 * enabled field is set to true. Once it is on, each call resolves the tag and writes the message,
 * plus the exception when one is given.
 */
package com.ixvonix.lib;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultLogger implements Logger2 {
    /**
     * Off by default, so a new instance drops every message. Callers turn it on by writing the
     * field directly.
     */
    public boolean enabled = false;

    @NotNull
    public String tag = "fetch2";

    public DefaultLogger(int flags) {}

    // Tags longer than 23 characters fall back to the default tag
    public final String resolveTag() {
        return this.tag.length() > 23 ? "fetch2" : this.tag;
    }

    @Override // com.ixvonix.lib.Logger2
    public final void logDebug(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.enabled) {
            Log.d(resolveTag(), message);
        }
    }

    @Override // com.ixvonix.lib.Logger2
    public final void logInfo(@NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.enabled) {
            Log.e(resolveTag(), message);
        }
    }

    @Override // com.ixvonix.lib.Logger2
    public final void reportException(@NotNull Exception e) {
        if (this.enabled) {
            // The stack trace of e is written under a fixed message, so e is the only content here
            // that comes from the caller.
            Log.d(resolveTag(), "PriorityIterator failed access database", e);
        }
    }

    @Override // com.ixvonix.lib.Logger2
    public final void logError(@NotNull String message, @NotNull Exception e) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.enabled) {
            Log.e(resolveTag(), message, e);
        }
    }
}
