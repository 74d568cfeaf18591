/*
 * Singleton KSerializer for a single Int value: it decodes through decoder.x(), encodes the
 * unboxed number through encoder.o, and reports a descriptor named kotlin.Int.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayDescriptor
implements KSerializer {
    @NotNull
    public static final IntArrayDescriptor INSTANCE = new IntArrayDescriptor();
    @NotNull
    public static final ShortSerialDescriptor descriptor = new ShortSerialDescriptor("kotlin.Int", SyncState2.OfflineState.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.x();
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Unboxing runs before the encoder null check, so a non-Number value fails with
        // ClassCastException even when the encoder is null.
        int intValue = ((Number) value).intValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.o(intValue);
    }
}
