/*
 * Immutable value made of EventRecord items plus an optional byte payload, implemented and built
 * by AutoValue-generated code.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResponseData {
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * build throws if items was never set, since only payload is nullable.
         */
        abstract ResponseData build();

        abstract Builder setItems(Iterable<EventRecord> iterable);

        abstract Builder setPayload(@Nullable byte[] bArr);
    }

    @Nullable
    public abstract byte[] getPayload();

    public abstract Iterable<EventRecord> getItems();
}
