package com.ixvonix.lib;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Helper for the JSON mappers: opens a named array field and hands back the list's iterator. The
 * caller writes the items and closes the array with writeEndArray().
 */
public final class JsonWriteHelper {

    private JsonWriteHelper() {
    }

    /** Writes the field name, opens the array and returns the iterator over the list. */
    public static <T> Iterator<T> startArrayField(JsonGenerator generator, String name, Collection<T> list)
            throws IOException {
        // The field name must come before the array opens, and the generator must be inside an
        // object at this point.
        generator.writeFieldName(name);
        generator.writeStartArray();
        return list.iterator();
    }
}
