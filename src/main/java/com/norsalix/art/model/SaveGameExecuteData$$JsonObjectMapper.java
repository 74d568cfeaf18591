/*
 * Maps the execute-state section to and from JSON as a single execute_list array of ExecuteState
 * objects. Elements are parsed and written by ExecuteState's own LoganSquare mapper, which is
 * fetched into a static constant when the class loads. parse uses the common field loop and
 * returns null for non-object input. parseField builds the list, and serialize writes it back as
 * an array of nested objects.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameExecuteData$$JsonObjectMapper extends JsonMapper<SaveGameExecuteData> {
    private static final JsonMapper<com.norsalix.art.database.entity.ExecuteState> COM_PIXEL_ART_DATABASE_ENTITY_EXECUTESTATE__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.norsalix.art.database.entity.ExecuteState.class);

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SaveGameExecuteData parse(JsonParser jsonParser) throws IOException {
        SaveGameExecuteData achievement = new SaveGameExecuteData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(achievement, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return achievement;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(SaveGameExecuteData achievement, String str, JsonParser jsonParser) throws IOException {
        // The list stays null unless the value is an array, so "execute_list": null or a scalar
        // value sets the list to null.
        ArrayList<com.norsalix.art.database.entity.ExecuteState> tempList = null;
        if ("execute_list".equals(str)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<com.norsalix.art.database.entity.ExecuteState> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(COM_PIXEL_ART_DATABASE_ENTITY_EXECUTESTATE__JSONOBJECTMAPPER.parse(jsonParser));
                }
                tempList = arrayList;
            }
            achievement.setExecuteList(tempList);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(SaveGameExecuteData achievement, JsonGenerator generator, boolean include) throws IOException {
        if (include) {
            generator.writeStartObject();
        }
        // A null list omits the key entirely, while an empty list writes an empty array.
        List<com.norsalix.art.database.entity.ExecuteState> fields = achievement.getExecuteList();
        if (fields != null) {
            generator.writeFieldName("execute_list");
            generator.writeStartArray();
            for (com.norsalix.art.database.entity.ExecuteState executeState : fields) {
                if (executeState != null) {
                    // Passing true makes the element mapper open and close its own object braces;
                    // null elements are skipped.
                    COM_PIXEL_ART_DATABASE_ENTITY_EXECUTESTATE__JSONOBJECTMAPPER.serialize(executeState, generator, true);
                }
            }
            generator.writeEndArray();
        }
        if (include) {
            generator.writeEndObject();
        }
    }
}
