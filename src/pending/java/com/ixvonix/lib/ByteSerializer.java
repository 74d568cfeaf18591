/*
 * Serializes single byte values for kotlinx.serialization, using a primitive descriptor named
 * kotlin.Byte. Decoding returns a boxed Byte, and encoding accepts any Number and narrows it to a
 * byte.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ByteSerializer implements KSerializer {

    @NotNull
    public static final ByteSerializer INSTANCE = new ByteSerializer();

    @NotNull
    public static final PrimitiveSerialDescriptor byteDescriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Byte.valueOf(decoder.decodeByte());
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return byteDescriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Narrowing keeps only the low 8 bits, so 300 is written as 44. An object that is not a
        // Number fails here with ClassCastException, before the null check on the encoder.
        byte byteValue = ((Number) obj).byteValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeByte(byteValue);
    }
}
