/*
 * A no-argument function that, when invoked, reads one nullable value from the decoder. If
 * decodeNotNullMark reports a value present, it is decoded with the stored deserializer; otherwise
 * null is returned. Nothing is read until invoke, and every call reads from the decoder again.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyDeserializedValue extends Lambda<Object> implements Function0<Object> {

    public final ValueDecoder<Object> decoder;
    public final Deserializer<Object> deserializer;
    public final Object fallback;

    @Override
    @Nullable
    public final Object invoke() {
        Object result;
        if (this.decoder.decodeNotNullMark()) {
            Intrinsics.checkNotNullParameter(this.deserializer, "deserializer");
            result = this.decoder.decodeSerializableValue(this.deserializer);
        } else {
            result = null;
        }
        return result;
    }

    public LazyDeserializedValue(ValueDecoder valueDecoder, KSerializer kSerializer, Object obj) {
        // The 0 passed up is the function's arity, matching Function0.
        super(0);
        this.decoder = valueDecoder;
        this.deserializer = kSerializer;
        this.fallback = obj;
    }
}
