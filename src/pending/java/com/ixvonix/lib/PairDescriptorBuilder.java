/*
 * Builds the class descriptor body for a pair. It declares two elements, "first" and "second",
 * whose descriptors come from the key and value serializers. Elements are indexed in declaration
 * order, so first is element 0 and second is element 1. Swapping the two calls would change the
 * serialized field order.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairDescriptorBuilder extends Lambda implements Function1<SerialDescriptorBuilder, Unit> {

    public final KSerializer keySerializer;

    public final KSerializer valueSerializer;

    @Override
    public Unit invoke(SerialDescriptorBuilder buildClassSerialDescriptor) {
        SerialDescriptorBuilder builder = buildClassSerialDescriptor;
        Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
        SerialDescriptorBuilder.element(builder, "first", this.keySerializer.getDescriptor());
        SerialDescriptorBuilder.element(builder, "second", this.valueSerializer.getDescriptor());
        return Unit.INSTANCE;
    }

    public PairDescriptorBuilder(KSerializer keySerializer, KSerializer valueSerializer) {
        super(1);
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }
}
