/*
 * Serves as the base of a JSON tree. Typed accessors throw UnsupportedOperationException, naming
 * the concrete subclass, unless a subclass overrides them. getAsJsonObject and getAsJsonPrimitive
 * are checked downcasts that throw IllegalStateException. toString renders the element as JSON
 * text through the library's JsonElement type adapter.
 */
package com.ixvonix.lib;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public int getAsInt() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonObject2 getAsJsonObject() {
        if (this instanceof JsonObject2) {
            return (JsonObject2) this;
        }
        // The message is built with toString, so the whole element is serialized just to report
        // the failure.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public final JsonPrimitive2 getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive2) {
            return (JsonPrimitive2) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient strictness relaxes the writer's strict-JSON checks, so toString does not
            // fail on values that a strict writer would reject.
            jsonWriter.setStrictness(JsonStrictness.LENIENT);
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // A StringWriter does no real I/O, so this exception is treated as impossible and
            // rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Deprecated
    public JsonElement() {}
}
