/*
 * Serializer for kotlin Pair built on KeyValueSerializer. It reads the key from a pair's first
 * component and the value from its second, and toResult rebuilds a Pair from a key and a value.
 * The descriptor names the type "kotlin.Pair" and takes its elements from PairDescriptorBuilder.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PairSerializer<K, V> extends KeyValueSerializer {

    @NotNull
    public final BuiltSerialDescriptor descriptor;

    public PairSerializer(@NotNull KSerializer keySerializer, @NotNull KSerializer valueSerializer) {
        super(keySerializer, valueSerializer);
        // The descriptor is built once, with no type-parameter descriptors, and the same instance
        // is returned on every getDescriptor call.
        this.descriptor = AppLog.buildSerialDescriptor("kotlin.Pair", new SerialDescriptor[0], new PairDescriptorBuilder(keySerializer, valueSerializer));
    }

    @Override
    public Object getKey(Object obj) {
        // Input that is not a Pair fails this cast with ClassCastException.
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.getFirst();
    }

    @Override
    public Object getValue(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "<this>");
        return pair.getSecond();
    }

    @Override
    public Object toResult(Object key, Object value) {
        return new Pair<>(key, value);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
