/*
 * Decodes a JSON object as a map by walking its entries as alternating key and value elements. An
 * object with n keys yields indices 0 to 2n−1. elementName maps each index to keys[i/2], so a key
 * and its value share the same tag. currentElement then uses the parity of the last index
 * returned: an even index wraps the tag itself as a JSON primitive, and an odd index returns the
 * object's value for that tag. For {"a":1,"b":2}, the indices 0 to 3 produce "a", 1, "b", 2.
 */
package com.ixvonix.lib;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.json.Json;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class MapJsonDecoder extends AbstractJsonTreeDecoder {

    @NotNull
    public final JsonObject jsonObject;

    @NotNull
    public final List<String> keys;

    public final int elementCount;

    public int position;

    public MapJsonDecoder(@NotNull Json json, @NotNull JsonObject value) {
        super(json, value, null, null);

        this.jsonObject = value;
        // The key order is fixed here once, so indices stay stable for the whole decode.
        this.keys = CollectionsKt.toList(value.keySet());
        // each key is visited twice: once as a key, once as its value
        this.elementCount = this.keys.size() * 2;

        // Starting at −1 makes the first nextElementIndex call return 0.
        this.position = -1;
    }

    @Override
    public final int nextElementIndex(@NotNull SerialDescriptor descriptor) {
        // The loop body returns on its first pass, so each call advances exactly one index. After
        // the last index it returns −1, which kotlinx.serialization treats as the end of decoding.
        // An empty object ends at once.
        while (this.position < this.elementCount - 1) {
            this.position++;
            return this.position;
        }
        return -1;
    }

    @Override
    @NotNull
    public final JsonElement currentElement(@NotNull String tag) {

        // This relies on position being the index most recently returned by nextElementIndex, not
        // on the tag's own index.
        if (position % 2 == 0) {
            return JsonElementFactory.primitive(tag);
        } else {
            // The tag always comes from keys, so the lookup finds an entry. MapsKt.getValue would
            // throw NoSuchElementException for an absent key.
            return (JsonElement)MapsKt.getValue(this.jsonObject, tag);
        }
    }
    @Override
    @NotNull
    public final String elementName(@NotNull SerialDescriptor desc, int i){
        // For example, i = 3 gives keys[1], the second key's value.
        int propertyIndex = i / 2;
        return this.keys.get(propertyIndex);

    }
    @Override
    public JsonElement currentObject() {
        // возвращает текущий обработанный объект, то есть JsonElement
        return this.jsonObject;
    }

    @Override
    @NotNull
    public JsonObject getJsonObject() {
        return this.jsonObject;
    }
    /**
     * No end-of-structure checks are made, so nothing is validated after the last element.
     */
    @Override
    public void endStructure(@NotNull SerialDescriptor descriptor) {
    }
}
