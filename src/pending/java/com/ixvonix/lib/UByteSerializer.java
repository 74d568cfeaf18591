/*
 * Lets kotlinx.serialization handle an unsigned byte as an inline wrapper around a plain byte, so
 * formats encode it exactly like a signed byte. serialize unwraps the value and writes it through
 * encodeInline with the shared descriptor. deserialize reads through decodeInline with that same
 * descriptor and wraps the byte again.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UByteSerializer implements KSerializer {

    @NotNull
    public static final UByteSerializer serializer = new UByteSerializer();
    @NotNull
    public static final InlineTypeDescriptor descriptor = CoroutineHelper.inlineDescriptor("kotlin.UByte", BytePrimitiveSerializer.INSTANCE);

    @NotNull
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, Object obj) {
        // The unsigned value is written as its raw signed byte; deserialize wraps it back
        // unchanged, so 255 round-trips as byte -1.
        byte b = ((UByteValue) obj).value;
        // The cast above runs before this check, so an object of the wrong type fails with
        // ClassCastException even when encoder is non-null.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(descriptor).encodeByte(b);
    }

    @Override
    public final Object deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Decoding must use the same descriptor as encoding, so that formats that treat inline
        // types specially read back what was written.
        byte value = decoder.decodeInline(descriptor).decodeByte();
        return new UByteValue(value);
    }

}
