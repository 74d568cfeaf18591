/*
 * Maps the device info section to and from JSON, with an instance_id string and a timestamp
 * number. parse uses the same field loop as the other save-game mappers and returns null for a
 * non-object value. serialize omits whichever of the two fields is null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SaveGameDeviceInfo$$JsonObjectMapper extends JsonMapper<SaveGameDeviceInfo> {
    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SaveGameDeviceInfo parse(JsonParser jsonParser) throws IOException {
        SaveGameDeviceInfo question = new SaveGameDeviceInfo();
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
            parseField(question, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return question;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(SaveGameDeviceInfo question, String str, JsonParser jsonParser) throws IOException {
        if ("instance_id".equals(str)) {
            // getValueAsString yields null for a JSON null, so the input can clear the id.
            question.setInstanceId(jsonParser.getValueAsString());
        } else if ("timestamp".equals(str)) {
            // An explicit JSON null keeps the timestamp null. Any other token is coerced with
            // getValueAsLong, so a non-numeric string such as "abc" becomes 0.
            question.setTimestamp(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong()));
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(SaveGameDeviceInfo question, JsonGenerator generator, boolean include) throws IOException {
        if (include) {
            generator.writeStartObject();
        }
        // parse starts from the no-argument instance, whose fields are not null, so a field
        // missing from the input comes back as that constructor's default.
        if (question.getInstanceId() != null) {
            generator.writeStringField("instance_id", question.getInstanceId());
        }
        if (question.getTimestamp() != null) {
            generator.writeNumberField("timestamp", question.getTimestamp().longValue());
        }
        if (include) {
            generator.writeEndObject();
        }
    }
}
