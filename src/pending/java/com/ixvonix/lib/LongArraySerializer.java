/*
 * Serializer for long arrays, built on PrimitiveArraySerializer with LongSerializer as the element
 * serializer. Decoding goes through a LongArrayBuilder: toBuilder wraps an existing array, and
 * readElement decodes the long at the given index and appends it at the builder's position.
 * Writing encodes the first size elements in order.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LongArraySerializer extends PrimitiveArraySerializer {
    @NotNull
    public static final LongArraySerializer INSTANCE = new LongArraySerializer();

    public LongArraySerializer() {
        super(LongSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object obj) {
        long[] array = (long[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(Decoder2 decoder, int index, Object obj, boolean checkIndex) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        long value = decoder.decodeLongElement(descriptor, index);
        // grow raises the builder's size by one before the store. The value then goes into buffer
        // at the old position, and position advances by one, so position 3 stores at index 3 and
        // becomes 4.
        BuilderChecks.grow(builder);
        long[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return new LongArrayBuilder(array);
    }

    @Override
    public final void writeContent(StructuredEncoder encoder, Object obj, int size) {
        long[] array = (long[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(array, "content");
        // Only indices below size are encoded, so size must not exceed the array length or the
        // array read throws.
        for (int i2 = 0; i2 < size; i2++) {
            encoder.encodeLongElement(descriptor, i2, array[i2]);
        }
    }

    @Override
    public final Object empty() {
        return new long[0];
    }
}
