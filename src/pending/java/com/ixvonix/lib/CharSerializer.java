/*
 * A Kotlin serialization serializer for Char, kept as one shared instance with a primitive
 * descriptor named "kotlin.Char". Deserializing returns whatever the decoder's call yields.
 * Serializing unboxes the Character before handing it to the encoder.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CharSerializer implements KSerializer {
    @NotNull
    public static final CharSerializer INSTANCE;
    @NotNull
    public static final PrimitiveDescriptor descriptor;

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.p();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast and unboxing run before the encoder null check, so a null or non-Character
        // value fails here first with a NullPointerException or ClassCastException.
        char charValue = (Character) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.F(charValue);
    }
    static {
        INSTANCE = new CharSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Char", SyncState2.EmptyState.INSTANCE);
    }
}
