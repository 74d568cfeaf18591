/*
 * Converts UnlockTaskInfo to and from JSON as a LoganSquare mapper built on Jackson's streaming
 * API. parse walks one object and hands each value to parseField, which fills taskId from id and
 * unlockBy from unlock_by and ignores other keys. serialize writes the two keys back, leaving out
 * any that are null.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockTaskInfo$$JsonObjectMapper extends JsonMapper<UnlockTaskInfo> {
    @Override
    public UnlockTaskInfo parse(JsonParser jsonParser) throws IOException {
        // Starts from the no-argument constructor, so an object without an id key leaves taskId as
        // an empty string.
        UnlockTaskInfo instance = new UnlockTaskInfo();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Non-object input such as a JSON null gives null, after any nested content is skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UnlockTaskInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("id".equals(fieldName)) {
            String value = jsonParser.getValueAsString();
            // A JSON null id makes getValueAsString return null, and this check throws, keeping
            // taskId non-null.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            instance.taskId = value;
        } else if ("unlock_by".equals(fieldName)) {
            instance.unlockBy = jsonParser.getValueAsString();
        }
    }

    @Override
    public void serialize(UnlockTaskInfo object, JsonGenerator generator, boolean writeContext) throws IOException {
        // With writeContext false, the fields go into an object the caller has already opened.
        if (writeContext) {
            generator.writeStartObject();
        }
        if (object.taskId != null) {
            generator.writeStringField("id", object.taskId);
        }
        if (object.unlockBy != null) {
            generator.writeStringField("unlock_by", object.unlockBy);
        }
        if (writeContext) {
            generator.writeEndObject();
        }
    }
}
