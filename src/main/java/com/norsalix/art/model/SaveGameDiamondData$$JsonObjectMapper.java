/*
 * Maps the diamond section to and from JSON as three numbers: diamond_count, offset and type.
 * parse returns null for a non-object value; otherwise it starts from the no-argument instance, so
 * fields absent from the input keep that instance's defaults.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SaveGameDiamondData$$JsonObjectMapper extends JsonMapper<SaveGameDiamondData> {
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SaveGameDiamondData parse(JsonParser jsonParser) throws IOException {
        SaveGameDiamondData achievement = new SaveGameDiamondData();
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
    public void parseField(SaveGameDiamondData achievement, String str, JsonParser jsonParser) throws IOException {
        if ("diamond_count".equals(str)) {
            // getValueAsInt coerces numeric strings and floats, and returns 0 for a value it
            // cannot convert, such as a nested object.
            achievement.setDiamondCount(jsonParser.getValueAsInt());
        } else if ("offset".equals(str)) {
            // offset and type are read as longs, so values beyond the int range survive.
            achievement.setOffset(jsonParser.getValueAsLong());
        } else if ("type".equals(str)) {
            achievement.setType(jsonParser.getValueAsLong());
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(SaveGameDiamondData achievement, JsonGenerator generator, boolean include) throws IOException {
        if (include) {
            generator.writeStartObject();
        }
        // All three fields are written every time, because they are primitives and cannot be null.
        generator.writeNumberField("diamond_count", achievement.getDiamondCount());
        generator.writeNumberField("offset", achievement.getOffset());
        generator.writeNumberField("type", achievement.getType());
        if (include) {
            generator.writeEndObject();
        }
    }
}
