/*
 * Holds one mutable map entry: a fixed key and a replaceable value. Equality accepts any Map.Entry
 * whose key and value both match, the hash adds both parts' hashes to a constant, and the text
 * form is key=value.
 */
package com.ixvonix.lib;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class KeyValuePair<Key, Value> implements Map.Entry<Key, Value>, PlayerCallbacks.Listener {
    public final Key key;
    public Value value;

    public KeyValuePair(Key key, Value value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj != null && (obj instanceof Map.Entry)) {
            Map.Entry entry = (Map.Entry) obj;
            // Both sides go through Intrinsics.areEqual, so a null key or value matches only null.
            if (Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), this.value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public final Value getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Key key = this.key;
        Intrinsics.checkNotNull(key);
        // Worked example: a key hash of 10 and a value hash of 3 give 10 + 527 + 3 = 540.
        int i = key.hashCode() + 527;
        Value value = this.value;
        Intrinsics.checkNotNull(value);
        return value.hashCode() + i;
    }

    @Override
    public final Value setValue(Value value) {
        this.value = value;
        return value;
    }

    @Override
    @NotNull
    public final String toString() {
        return this.key + "=" + this.value;
    }

}
