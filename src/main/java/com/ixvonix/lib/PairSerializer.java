package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;

/**
 * Serializes a PairType as a class named "kotlin.Pair" with the elements "first" and "second".
 */
public final class PairSerializer<K, V> extends KeyValueSerializer {

    @NotNull
    public final BuiltSerialDescriptor descriptor;

    public PairSerializer(@NotNull KSerializer keySerializer, @NotNull KSerializer valueSerializer) {
        super(keySerializer, valueSerializer);
        // The descriptor is built once per serializer instance, not on every call.
        this.descriptor = AppLog.buildSerialDescriptor("kotlin.Pair", new SerialDescriptor[0], new PairDescriptorBuilder(keySerializer, valueSerializer));
    }

    @Override
    public Object getKey(Object obj) {
        PairType pair = (PairType) obj;
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.first;
    }

    @Override
    public Object getValue(Object obj) {
        PairType pair = (PairType) obj;
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.second;
    }

    @Override
    public Object toResult(Object key, Object value) {
        // Rebuilds the pair from a decoded key and value.
        return new PairType<>(key, value);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
