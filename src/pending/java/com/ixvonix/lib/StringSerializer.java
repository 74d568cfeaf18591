/*
 * Converts plain strings for kotlinx.serialization: deserialize reads one string from the decoder,
 * and serialize writes one to the encoder after null checks; both share one descriptor named
 * kotlin.String.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StringSerializer implements KSerializer {
    /**
     * One shared instance is enough, since the class keeps no state between calls.
     */
    @NotNull
    public static final StringSerializer INSTANCE = new StringSerializer();

    /**
     * getDescriptor returns this same object on every call.
     */
    @NotNull
    public static final ShortSerialDescriptor descriptor = new ShortSerialDescriptor("kotlin.String", SyncState2.ReadyState.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // A null decoder fails here, before anything is read.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.q();
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any non-string value fails this cast before the null checks run.
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // A null value is rejected before the encoder is touched.
        Intrinsics.checkNotNullParameter(value, "value");
        encoder.encodeString(value);
    }
}
