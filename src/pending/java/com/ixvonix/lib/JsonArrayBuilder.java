/*
 * Tree encoder that collects the elements of a JSON array. Each element's tag is its index written
 * as a decimal string. putElement parses that tag back to an int and inserts the element at that
 * position. buildElement wraps the collected list in a JsonArray.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

public final class JsonArrayBuilder extends AbstractJsonTreeEncoder {
    @NotNull
    public final ArrayList<JsonElement> elements;

    public JsonArrayBuilder(@NotNull Json json, @NotNull Function1<? super JsonElement, Unit> nodeConsumer) {
        super(json, nodeConsumer);
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(nodeConsumer, "nodeConsumer");
        this.elements = new ArrayList<>();
    }

    @Override
    @NotNull
    public final String elementTag(@NotNull SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // The descriptor is only null-checked. Index 3 gives the tag "3", which putElement later
        // turns back into position 3.
        return String.valueOf(i);
    }

    @Override
    @NotNull
    public final JsonElement buildElement() {
        // The JsonArray is built over this builder's own list rather than a separate copy made
        // here.
        return new JsonArray(this.elements);
    }

    @Override
    public final void putElement(@NotNull String str, @NotNull JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(jsonElement, "element");
        // A tag that is not a decimal integer throws NumberFormatException.
        int i = Integer.parseInt(str);
        // Insertion needs 0 <= i <= size. Indices 0, 1, 2 in order append one after another.
        // Writing index 2 into an empty list throws IndexOutOfBoundsException. A repeated index
        // shifts the earlier element right instead of replacing it.
        this.elements.add(i, jsonElement);
    }
}
