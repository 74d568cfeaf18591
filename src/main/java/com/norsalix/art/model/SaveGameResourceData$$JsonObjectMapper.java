/*
 * Converts SaveGameResourceData to and from JSON with the Jackson streaming API for LoganSquare.
 * parse walks the object's fields and hands each value to parseField, which builds the
 * resource_list array by passing every element to the ResourceState mapper. serialize writes the
 * list back the same way. Only the resource_list key is read, and the value of any other key is
 * skipped.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.norsalix.art.database.entity.ResourceState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameResourceData$$JsonObjectMapper extends JsonMapper<SaveGameResourceData> {

    /**
     * Looked up once when the class loads, then shared by parse and serialize for every list
     * element.
     */
    private static final JsonMapper<ResourceState> COM_PIXEL_ART_DATABASE_ENTITY_RESOURCESTATE__JSONOBJECTMAPPER = LoganSquare.mapperFor(ResourceState.class);

    @Override
    public SaveGameResourceData parse(JsonParser jsonParser) throws IOException {
        SaveGameResourceData instance = new SaveGameResourceData();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A root that is not an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value, so parseField sees the value token.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left the parser on the start of an unread object or array, this jumps
            // past it, so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(SaveGameResourceData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("resource_list".equals(fieldName)) {
            // A value that is not an array, such as null, sets the list to null rather than to an
            // empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ResourceState> collection = new ArrayList<ResourceState>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element is handed to the ResourceState mapper with the parser on its
                    // first token, and the result is added as returned.
                    ResourceState instance2 = COM_PIXEL_ART_DATABASE_ENTITY_RESOURCESTATE__JSONOBJECTMAPPER.parse(jsonParser);
                    collection.add(instance2);
                }
                instance.setResourceList(collection);
            } else {
                instance.setResourceList(null);
            }
        }
    }

    @Override
    public void serialize(SaveGameResourceData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When false, only the fields are written, and the caller writes the surrounding braces.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<ResourceState> lstResourceState = object.getResourceList();
        // A null list writes no resource_list key at all, so parsing the output back leaves the
        // list null, as the no-argument constructor sets it.
        if (lstResourceState != null) {
            jsonGenerator.writeFieldName("resource_list");
            jsonGenerator.writeStartArray();
            for (ResourceState element : lstResourceState) {
                // Null elements are dropped, so a list [a, null, b] is written as two objects.
                if (element != null) {
                    COM_PIXEL_ART_DATABASE_ENTITY_RESOURCESTATE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
