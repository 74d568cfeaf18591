/*
 * Builds a JSON object tree: putElement records each key and element, and build wraps the
 * collected entries in a JsonObject.
 */
package com.ixvonix.lib;

import java.util.LinkedHashMap;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public class JsonTreeObjectEncoder extends JsonTreeEncoderBase {
    @NotNull
    public final LinkedHashMap content = new LinkedHashMap<>();

    public JsonTreeObjectEncoder(@NotNull final Json json, @NotNull final Function1<? super JsonElement, Unit> nodeConsumer) {
        super(json, nodeConsumer);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(nodeConsumer, "nodeConsumer");
    }

    @Override
    @NotNull
    public JsonElement build() {
        return new JsonObject(content);
    }

    @Override
    public void putElement(@NotNull final String key, @NotNull final JsonElement element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        content.put(key, element);
    }

    @Override
    public final void encodeNullableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer serializer, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // A null value is dropped, so its key never appears, unless encodeNulls is set in the
        // configuration; non-null values always go to the base encoder.
        if ((value != null) || configuration.encodeNulls) {
            super.encodeNullableElement(descriptor, index, serializer, value);
        }
    }
}
