package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * Reads and writes diamond data as JSON under "diamond_count", "offset" and "type".
 */
public final class SaveGameDiamondData$$JsonObjectMapper extends JsonMapper<SaveGameDiamondData> {
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SaveGameDiamondData parse(JsonParser jsonParser) throws IOException {
        SaveGameDiamondData achievement = new SaveGameDiamondData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken2.START_OBJECT) {
            jsonParser.skipChildren();
            // Input that isn't a JSON object gives null instead of default diamond data.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken2.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(achievement, fieldName, jsonParser);
            // Skips unread children, so unknown or nested fields can't break the field loop.
            jsonParser.skipChildren();
        }
        return achievement;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(SaveGameDiamondData achievement, String str, JsonParser jsonParser) throws IOException {
        if ("diamond_count".equals(str)) {
            achievement.setDiamondCount(jsonParser.getValueAsInt());
        } else if ("offset".equals(str)) {
            achievement.setOffset(jsonParser.getValueAsLong());
        } else if ("type".equals(str)) {
            achievement.setType(jsonParser.getValueAsLong());
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(SaveGameDiamondData achievement, BaseGenerator generator, boolean include) throws IOException {
        if (include) {
            generator.writeStartObject();
        }
        // All three fields are primitives and are always written, even when they are zero.
        generator.writeIntField(achievement.getDiamondCount(), "diamond_count");
        generator.writeLongField(achievement.getOffset(), "offset");
        generator.writeLongField(achievement.getType(), "type");
        if (include) {
            generator.writeEndObject();
        }
    }
}
