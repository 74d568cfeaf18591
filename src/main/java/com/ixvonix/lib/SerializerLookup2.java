/*
 * Looks up a kotlinx.serialization serializer for a Kotlin class, returning null when none is
 * found.
 */
package com.ixvonix.lib;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SerializerLookup2<T> {
    @Nullable
    KSerializer<T> serializerOf(@NotNull KClass<Object> kClass);
}
