/*
 * A kotlinx.serialization serializer for boxed Double values, shared through INSTANCE, whose
 * primitive descriptor is named kotlin.Double.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleSerializer implements KSerializer {

    @NotNull
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    @NotNull
    public static final ShortSerialDescriptor descriptor = new ShortSerialDescriptor("kotlin.Double", PrimitiveKind2.DOUBLE.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Reads the value with the decoder's n() call and boxes it.
        return Double.valueOf(decoder.n());
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and widened, so an Integer 3 is written as 3.0. The cast runs
        // before the encoder check, so a non-Number value throws ClassCastException first.
        double value = ((Number) obj).doubleValue();
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeDouble(value);
    }
}
