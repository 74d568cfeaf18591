/*
 * Serializes kotlinx.serialization JsonArray values through a list serializer of JSON elements:
 * serialize writes the array as that list, and deserialize reads a list and wraps it in a new
 * JsonArray. Each first checks its encoder or decoder through Assertions2. The nested descriptor
 * reports list kind and the JsonArray serial name, while element count, index lookup and element
 * descriptors come from the list serializer's own descriptor, so a format sees a plain list under
 * the JsonArray name.
 */
package com.ixvonix.lib;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArraySerializer implements KSerializer {
    @NotNull
    public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();

    @NotNull
    public static final JsonArrayDescriptor DESCRIPTOR = JsonArrayDescriptor.INSTANCE;

    @Override
    @NotNull
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, Object value) {
        JsonArray jsonArray = (JsonArray) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // The cast happens before this check, so an argument that is not a JsonArray fails with
        // ClassCastException instead.
        Intrinsics.checkNotNullParameter(jsonArray, "value");
        Assertions2.verifyEncoder(encoder);
        new ListSerializer(JsonElementSerializer.INSTANCE).serialize(encoder, jsonArray);
    }

    @Override
    @NotNull
    public final Object deserialize(@NotNull Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Assertions2.verifyDecoder(decoder);
        // An empty decoded list gives an empty JsonArray.
        List list = (List) new ListSerializer(JsonElementSerializer.INSTANCE).deserialize(decoder);
        return new JsonArray(list);
    }

    public static final class JsonArrayDescriptor implements SerialDescriptor {
        @NotNull
        public static final JsonArrayDescriptor INSTANCE = new JsonArrayDescriptor();

        @NotNull
        public static final String SERIAL_NAME;

        public final ListDescriptor delegate;

        static {
            SERIAL_NAME = "kotlinx.serialization.json.JsonArray";
        }

        public JsonArrayDescriptor() {
            // A fresh ListSerializer is built only for its descriptor, so element metadata matches
            // the serializer that serialize and deserialize use.
            ListDescriptor descriptor = new ListSerializer(JsonElementSerializer.INSTANCE).descriptor;
            this.delegate = descriptor;
        }

        @Override
        @NotNull
        public final SerialKind getKind() {
            return StructureKind.LIST.INSTANCE;
        }

        @Override
        @NotNull
        public final String getSerialName() {
            return SERIAL_NAME;
        }

        @Override
        public final boolean isNullable() {
            return false;
        }

        @Override
        public final int getElementsCount() {
            return this.delegate.elementsCount;
        }

        @Override
        public final int getElementIndex(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return this.delegate.getElementIndex(name);
        }

        @Override
        @NotNull
        public final String getElementName(int i) {
            // Names are the index as text without asking the delegate, e.g. element 3 is named
            // "3".
            return String.valueOf(i);
        }

        @Override
        @NotNull
        public final SerialDescriptor getElementDescriptor(int i) {
            return this.delegate.getElementDescriptor(i);
        }

        @Override
        @NotNull
        public final List<Annotation> getElementAnnotations(int i) {
            // The delegate's answer is discarded; elements never report annotations.
            this.delegate.getElementAnnotations(i);
            return EmptyList.INSTANCE;
        }

        @Override
        @NotNull
        public final List<Annotation> getAnnotations() {
            return EmptyList.INSTANCE;
        }

        @Override
        public final boolean isElementOptional(int i) {
            // Every element is reported as required, whatever the delegate returns.
            this.delegate.isElementOptional(i);
            return false;
        }

        @Override
        public final boolean isInline() {
            return false;
        }
    }
}
