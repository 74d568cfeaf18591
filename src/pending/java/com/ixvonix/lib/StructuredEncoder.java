/*
 * Element-level contract for writing one structured value. Each encode...Element call writes a
 * single element identified by a descriptor and an element index, encodeInlineElement returns an
 * Encoder for an inline element instead of writing it directly, and endStructure closes the
 * structure. Some methods take a kotlinx SerialDescriptor and others a GeneratedDescriptor, so
 * implementers must match each signature exactly.
 */
package com.ixvonix.lib;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StructuredEncoder {
    void encodeBooleanElement(@NotNull SerialDescriptor descriptor, int index, boolean value);

    void encodeByteElement(@NotNull GeneratedDescriptor descriptor, int index, byte value);

    void encodeCharElement(@NotNull GeneratedDescriptor descriptor, int index, char value);

    void encodeDoubleElement(@NotNull GeneratedDescriptor descriptor, int index, double value);

    void encodeFloatElement(@NotNull SerialDescriptor descriptor, int index, float value);

    <T> void encodeGenericElement(@NotNull SerialDescriptor descriptor, int index, @NotNull EncodingStrategy<? super T> serializer, T value);

    @NotNull
    Encoder encodeInlineElement(@NotNull GeneratedDescriptor descriptor, int index);

    void encodeLongElement(@NotNull SerialDescriptor descriptor, int index, long value);

    /**
     * Unlike encodeGenericElement, this takes a KSerializer and accepts a null value.
     */
    void encodeSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer serializer, @Nullable Object value);

    void encodeShortElement(@NotNull GeneratedDescriptor descriptor, int index, short value);

    /**
     * The element index comes first here, then the collection size, then the descriptor, unlike
     * the element methods above.
     */
    void encodeSizedHeader(int index, int collectionSize, @NotNull SerialDescriptor descriptor);

    /**
     * Also takes the index first and the descriptor last.
     */
    void encodeStringElement(int index, @NotNull String value, @NotNull SerialDescriptor descriptor);

    void endStructure(@NotNull SerialDescriptor descriptor);

    boolean shouldEncode(@NotNull SerialDescriptor descriptor);
}
