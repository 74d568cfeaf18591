/*
 * Serializer for a byte-array value type, built on PrimitiveArraySerializer with UByteSerializer
 * as the element serializer. For decoding, toBuilder or empty supplies the start, and readElement
 * adds one decoded byte per index to a ByteArrayBuilder. For encoding, writeContent writes the
 * first size bytes of the array, one inline element each. getSize reports the array length.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArraySerializer extends PrimitiveArraySerializer {
    @NotNull
    public static final ByteArraySerializer instance = new ByteArraySerializer();

    public ByteArraySerializer() {
        super(UByteSerializer.instance);
    }

    @Override
    public final Object toBuilder(Object object) {
        byte[] bytes = ((ByteArrayValue) object).bytes;
        Intrinsics.checkNotNullParameter(bytes, "$this$toBuilder");
        // The builder starts from the wrapped byte array.
        return new ByteArrayBuilder(bytes);
    }

    @Override
    public final Object empty() {
        // A fresh zero-length array is made on each call, so empty values never share storage.
        return new ByteArrayValue(new byte[0]);
    }

    @Override
    public final int getSize(Object object) {
        byte[] bytes = ((ByteArrayValue) object).bytes;
        Intrinsics.checkNotNullParameter(bytes, "$this$collectionSize");
        return bytes.length;
    }

    @Override
    public final void readElement(Decoder2 decoder, int index, Object object, boolean checkIndex) {
        ByteArrayBuilder builder = (ByteArrayBuilder) object;
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Each element is decoded through an inline decoder for its index in this serializer's
        // descriptor.
        byte value = decoder.decodeInlineElement(descriptor, index).decodeByte();
        // Capacity is ensured first so that size++ always stays inside the buffer.
        builder.ensureCapacity(builder.size + 1);
        builder.data[builder.size++] = value;
    }

    @Override
    public final void writeContent(StructuredEncoder encoder, Object object, int size) {
        byte[] content = ((ByteArrayValue) object).bytes;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // size must not exceed content.length, or content[index] throws
        // ArrayIndexOutOfBoundsException; for example, size 3 over a 2-byte array fails at index
        // 2.
        for (int index = 0; index < size; ++index)
            encoder.encodeInlineElement(descriptor, index).encodeByte(content[index]);
    }
}
