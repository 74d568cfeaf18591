/*
 * Encodes and decodes the Unit singleton by handing the work to an object serializer built around
 * it, and reports that serializer's descriptor as its own.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes Unit by delegating to an object serializer for the Unit singleton.
 */
public final class UnitSerializer implements KSerializer {

    /**
     * Shared instance; the class holds no per-call state, only its delegate.
     */
    @NotNull
    public static final UnitSerializer INSTANCE = new UnitSerializer();

    /**
     * Each UnitSerializer owns one delegate, and all three methods route through it.
     */
    public final ObjectSerializer<Unit> unitSerializer = new ObjectSerializer<>(Unit.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The decoded result is discarded; the singleton is always returned.
        this.unitSerializer.deserialize(decoder);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        // Returns the delegate's descriptor, so Unit is described exactly as the object serializer
        // describes its singleton.
        return this.unitSerializer.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Unit value = (Unit) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // A null value is rejected above before anything is written; the delegate does the actual
        // encoding.
        this.unitSerializer.serialize(encoder, value);
    }
}
