/*
 * State type with two cases: a shared Unavailable singleton and Available carrying an id string.
 * Available compares, hashes and prints by id alone, so two instances with the same id are equal
 * and act as the same map key.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class AvailabilityState {
    @StabilityInferred
    public static final class Unavailable extends AvailabilityState {
        @NotNull
        public static final Unavailable INSTANCE = new Unavailable();
    }

    @StabilityInferred
    public static final class Available extends AvailabilityState {
        @NotNull
        public final String id;

        public Available(@NotNull String id) {
            this.id = id;
        }

        @Override
        @NotNull
        public final String toString() {
            // Prints as Available(id=<id>), for example Available(id=42) for the id "42".
            return HashUtils.appendAndClose(FileUtils.newStringBuilder("Available(id="), id, ')');
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Available)) {
                return false;
            }
            Available other = (Available) o;
            // Only the id decides equality; no other field exists.
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return id.hashCode();
        }
    }
}
