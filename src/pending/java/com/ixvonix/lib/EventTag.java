/*
 * Holds an immutable key and value string pair with value-based equality. Two tags are equal when
 * both strings match; hashCode returns 31 times the key's hash plus the value's hash; toString
 * renders the pair as EventTag(key=..., value=...).
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class EventTag {

    @NotNull
    public final String key;

    @NotNull
    public final String value;

    public EventTag(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // Example: key "a" (hash 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
        int hashCode = this.key.hashCode() * 31;
        return this.value.hashCode() + hashCode;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sbI = HashUtils.newBuilder("EventTag(key=");
        sbI.append(this.key);
        sbI.append(", value=");
        return StringBuilderUtils.appendAndClose(sbI, this.value, ')');
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventTag)) {
            return false;
        }
        EventTag eventTag = (EventTag) other;
        // areEqual compares the two strings with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.key, eventTag.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, eventTag.value)) {
            return false;
        }
        return true;
    }
}
