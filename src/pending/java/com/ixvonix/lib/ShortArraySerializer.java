/*
 * Serializer for ShortArrayData values, which wrap a short[] storage array. Each element is
 * encoded and decoded as a short through the shared element descriptor. Decoding builds the array
 * in a ShortArrayBuilder and encoding writes elements in index order. The INSTANCE singleton is
 * the one to reuse.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArraySerializer extends PrimitiveArraySerializer {

    @NotNull
    public static final ShortArraySerializer INSTANCE = new ShortArraySerializer();

    public ShortArraySerializer() {
        super(ShortSerializer.instance);
    }

    @Override
    public final int collectionSize(Object obj) {
        // Size is the wrapped array's full length, with no separate count.
        short[] sArr = ((ShortArrayData) obj).storage;
        Intrinsics.checkNotNullParameter(sArr, "$this$collectionSize");
        return sArr.length;
    }

    /**
     * Zero-length value used when there is nothing to decode.
     */
    @Override
    public final Object empty() {
        short[] sArr = new short[0];
        return new ShortArrayData(sArr);
    }

    @Override
    public final void readElement(Decoder2 decoder2, int i2, Object obj, boolean z) {
        ShortArrayBuilder shortArrayBuilder = (ShortArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(shortArrayBuilder, "builder");
        short value = decoder2.decodeInlineElement(this.descriptor, i2).decodeShort();
        shortArrayBuilder.ensureCapacity(shortArrayBuilder.size + 1);
        // Post-increment stores at the current size and then advances it: with size 3, the value
        // lands in slot 3 and size becomes 4.
        shortArrayBuilder.buffer[shortArrayBuilder.size++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        short[] sArr = ((ShortArrayData) obj).storage;
        Intrinsics.checkNotNullParameter(sArr, "$this$toBuilder");
        return new ShortArrayBuilder(sArr);
    }

    @Override
    public final void writeContent(StructuredEncoder structuredEncoder, Object obj, int i2) {
        short[] sArr = ((ShortArrayData) obj).storage;
        Intrinsics.checkNotNullParameter(structuredEncoder, "encoder");
        Intrinsics.checkNotNullParameter(sArr, "content");
        for (int i3 = 0; i3 < i2; i3++) {
            structuredEncoder.encodeInlineElement(this.descriptor, i3).encodeShort(sArr[i3]);
        }
    }
}
