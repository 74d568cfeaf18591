/*
 * Wraps another adapter so JSON nulls are handled here and only non-null values reach it.
 */
package com.ixvonix.lib;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter extends jr4<Object> {
    public final jr4 delegate;

    public NullSafeAdapter(jr4 typeAdapter) {
        this.delegate = typeAdapter;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            // Consuming the null token leaves the reader positioned after it.
            jsonReader.nextNull();
            return null;
        }
        return this.delegate.a(jsonReader);
    }

    @Override
    public final void b(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            // A null object is written as a JSON null without calling the delegate.
            jsonWriter.nullValue();
        } else {
            this.delegate.b(jsonWriter, obj);
        }
    }
}
