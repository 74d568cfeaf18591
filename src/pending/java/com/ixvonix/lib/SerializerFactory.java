/*
 * Abstract factory that builds a KSerializer from a list of argument serializers, with two fixed
 * nested variants that never yield a usable serializer. Each variant hands the list to kz1.f
 * before answering.
 */
package com.ixvonix.lib;

import java.util.List;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SerializerFactory {

    @NotNull
    public abstract KSerializer<?> createSerializer(@NotNull List<? extends KSerializer<?>> list);

    /**
     * createSerializer returns null despite its annotation; all instances are equal and share one
     * hash code.
     */
    public static final class NullSerializerFactory extends SerializerFactory {

        @Override
        @NotNull
        public KSerializer<?> createSerializer(@NotNull List<? extends KSerializer<?>> typeArgumentsSerializers) {
            kz1.f(typeArgumentsSerializers, "typeArgumentsSerializers");
            return null;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (other instanceof NullSerializerFactory) {
                // All instances compare equal to each other.
                return kz1.a(null, null);
            }
            // Any other type, and null, compares unequal.
            return false;
        }

        @Override
        public int hashCode() {
            // Using the class's hash keeps hashCode consistent with equals, which treats every
            // instance as equal.
            return NullSerializerFactory.class.hashCode();
        }
    }

    /**
     * Unlike the null variant, this one keeps Object's identity-based equals and hashCode, so
     * distinct instances differ.
     */
    public static final class ThrowingSerializerFactory extends SerializerFactory {

        @Override
        @NotNull
        public KSerializer<?> createSerializer(@NotNull List<? extends KSerializer<?>> typeArgumentsSerializers) {
            kz1.f(typeArgumentsSerializers, "typeArgumentsSerializers");
            // Always throws NullPointerException after the argument check.
            throw null;
        }
    }
}
