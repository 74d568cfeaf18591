/*
 * kotlinx.serialization serializer for Kotlin Short values, exposed as one shared instance with a
 * static descriptor named kotlin.Short. Serialize narrows any Number to a short and writes it with
 * encodeShort, while deserialize returns whatever the decoder's m method yields.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShortSerializer implements KSerializer {

    @NotNull
    public static final ShortSerializer instance = new ShortSerializer();

    @NotNull
    public static final ShortSerialDescriptor descriptor = new ShortSerialDescriptor("kotlin.Short", SyncState2.PausedState.INSTANCE);

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    @NotNull
    public final SerialDescriptor getDescriptor() {
        // Every call returns the same static descriptor, so every use of this serializer sees one
        // descriptor object.
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // shortValue keeps only the low 16 bits, so an Int of 70000 is written as 4464 (70000
        // minus 65536).
        short value = ((Number) obj).shortValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeShort(value);
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.m();
    }
}
