/*
 * Serializes int arrays element by element through a growable builder. Decoding appends each int
 * in arrival order.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class IntArraySerializer extends PrimitiveArraySerializer {

    @NotNull
    public static final IntArraySerializer INSTANCE = new IntArraySerializer();

    public IntArraySerializer() {
        // Each element is written and read with the int element serializer.
        super(IntSerializer.INSTANCE);
    }

    @Override
    public final int collectionSize(Object obj) {
        int[] array = (int[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        return array.length;
    }

    @Override
    public final void readElement(Decoder2 decoder, int index, Object obj, boolean checkIndex) {
        IntArrayBuilder builder = (IntArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        int value = decoder.decodeIntElement(descriptor, index);
        // Grows the storage before writing, so the append cannot run past the array.
        builder.ensureCapacity(builder.size + 1);
        builder.data[builder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] array = (int[]) obj;
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Seeds a builder with the existing array's contents.
        return new IntArrayBuilder(array);
    }

    @Override
    public final void writeContent(StructuredEncoder encoder, Object obj, int size) {
        int[] content = (int[]) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only the first size elements, so size must not exceed content.length.
        for (int i2 = 0; i2 < size; i2++) {
            IntDescriptor intDescriptor = this.descriptor;
            encoder.encodeIntElement(i2, content[i2], intDescriptor);
        }
    }

    @Override
    public final Object empty() {
        return new int[0];
    }
}
