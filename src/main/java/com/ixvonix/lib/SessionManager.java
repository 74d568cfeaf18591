/*
 * Declares a session service that reports whether it is enabled, starts a session and accepts
 * SessionDetails registrations, together with an enum of reporter kinds and the SessionDetails
 * value class.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public interface SessionManager {
    boolean isEnabled();

    @NotNull
    void startSession();

    void registerListener(@NotNull SessionDetails sessionDetails);

    public enum ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI
    }

    /**
     * Value class identified by its session id alone: details with equal ids are equal and share
     * the id string's hash code.
     */
    public final class SessionDetails {

        @NotNull
        public final String sessionId;

        public SessionDetails(@NotNull String sessionId) {
            // Throws before assignment if the id is null, so equals and hashCode can use it
            // without null checks.
            Intrinsics.checkNotNullParameter(sessionId, "sessionId");
            this.sessionId = sessionId;
        }

        @Override
        @NotNull
        public String toString() {
            return StringBuilderUtils.appendAndBuild(StringBuilderHelper.newBuilder("SessionDetails(sessionId="), this.sessionId, ')');
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SessionDetails)) {
                return false;
            } else {
                SessionDetails that = (SessionDetails) other;
                return Intrinsics.areEqual(this.sessionId, that.sessionId);
            }
        }

        @Override
        public int hashCode() {
            return this.sessionId.hashCode();
        }
    }
}
