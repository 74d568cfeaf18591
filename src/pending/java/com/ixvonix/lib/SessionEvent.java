/*
 * Value object that pairs session data with application info under the fixed SESSION_START event
 * type. Equality, hash code and string form are built from all three fields.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SessionEvent {

    @NotNull
    public final EventType2 eventType;

    @NotNull
    public final SessionInfo sessionData;

    @NotNull
    public final ApplicationInfo applicationInfo;

    public SessionEvent(@NotNull SessionInfo sessionData, @NotNull ApplicationInfo applicationInfo) {
        super();
        // Every instance gets SESSION_START; callers cannot choose the type.
        eventType = EventType2.SESSION_START;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    @NotNull
    public final String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof SessionEvent)) {
            return false;
        }
        final SessionEvent sessionEvent = (SessionEvent) other;
        // Event types are compared by identity first, and the other two fields then use null-safe
        // equals.
        return eventType != sessionEvent.eventType ? false : Intrinsics.areEqual(sessionData, sessionEvent.sessionData) && Intrinsics.areEqual(applicationInfo, sessionEvent.applicationInfo);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in declaration order, so equal events get equal
        // hash codes, as equals requires.
        return applicationInfo.hashCode() + ((sessionData.hashCode() + (eventType.hashCode() * 31)) * 31);
    }
}
