/*
 * Serializes UnsignedLong values for kotlinx.serialization as an inline wrapper over a long,
 * described as kotlin.ULong. serialize writes the stored long through encodeInline, and
 * deserialize reads one back and wraps it. The 64 bits pass through unchanged in both directions.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

public final class UnsignedLongSerializer implements KSerializer {
    @NotNull
    public static final UnsignedLongSerializer INSTANCE = new UnsignedLongSerializer();
    @NotNull
    public static final WrappedDescriptor descriptor = CoroutineHelper.inlineDescriptor("kotlin.ULong", LongValueSerializer.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        long value = decoder.decodeInline(descriptor).decodeLong();
        return new UnsignedLong(value);
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        long raw = ((UnsignedLong) value).value;
        encoder.encodeInline(descriptor).encodeLong(raw);
    }
}
