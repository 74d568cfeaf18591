/*
 * Immutable pair of a sync state name and a last-synced time string. The no-argument form gives
 * state "NONE" with an empty time string.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SyncState {
    @NotNull
    public final String lastSyncedTime;
    @NotNull
    public final String state;

    public SyncState() {
        this("NONE", "");
    }

    public SyncState(@NotNull String state, @NotNull String lastSyncedTimeString) {
        // Both values must be non-null; a null makes the intrinsic throw before any field is set.
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(lastSyncedTimeString, "lastSyncedTimeString");
        this.state = state;
        this.lastSyncedTime = lastSyncedTimeString;
    }
}
