/*
 * Serializes float[] through PrimitiveArraySerializer with FloatSerializer as the element
 * serializer. Decoding goes through toBuilder and readElement, which fill a FloatArrayBuilder.
 * Encoding uses collectionSize and writeContent to emit the elements by index.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FloatArraySerializer extends PrimitiveArraySerializer {

    @NotNull
    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer();

    public FloatArraySerializer() {
        super(FloatSerializer.INSTANCE);
    }

    @Override // com.ixvonix.lib.PrimitiveArraySerializer
    public final int collectionSize(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        return fArr.length;
    }

    @Override // com.ixvonix.lib.PrimitiveArraySerializer
    public final void readElement(Decoder2 decoder2, int i, Object obj, boolean z) {
        FloatArrayBuilder builder = (FloatArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(builder, "builder");
        float decodeFloatElement = decoder2.decodeFloatElement(this.descriptor, i);
        // This runs before the buffer is indexed and the position advanced.
        BuilderChecks.incrementSize(builder);
        float[] fArr = builder.buffer;
        int i2 = builder.position;
        builder.position = i2 + 1;
        fArr[i2] = decodeFloatElement;
    }

    @Override // com.ixvonix.lib.PrimitiveArraySerializer
    public final Object toBuilder(Object obj) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(fArr, "<this>");
        return new FloatArrayBuilder(fArr);
    }

    @Override // com.ixvonix.lib.PrimitiveArraySerializer
    public final void writeContent(StructuredEncoder structuredEncoder, Object obj, int i) {
        float[] fArr = (float[]) obj;
        Intrinsics.checkNotNullParameter(structuredEncoder, "encoder");
        Intrinsics.checkNotNullParameter(fArr, "content");
        // Writes elements 0 to i-1, so i must not exceed the array length; e.g. i = 2 on {1f, 2f,
        // 3f} writes only the first two.
        for (int i2 = 0; i2 < i; i2++) {
            structuredEncoder.encodeFloatElement(this.descriptor, i2, fArr[i2]);
        }
    }

    @Override // com.ixvonix.lib.PrimitiveArraySerializer
    public final Object empty() {
        return new float[0];
    }
}
