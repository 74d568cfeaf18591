/*
 * Maps ExecuteState to a seven-key JSON object and back through LoganSquare's JsonMapper with
 * Jackson streaming. parse builds a default ExecuteState and then overwrites only the keys
 * present, in whatever order they arrive. serialize writes id, executed_regions and status when
 * non-null and the four numbers unconditionally. Because parse starts from the no-argument
 * constructor, a payload without "seconds" leaves seconds at -1 rather than 0.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExecuteState$$JsonObjectMapper extends JsonMapper<ExecuteState> {
    @Override
    public ExecuteState parse(JsonParser jsonParser) throws IOException {
         ExecuteState instance = new ExecuteState();
         // A fresh parser has no current token until it is advanced once.
         if ((jsonParser.getCurrentToken() == null)) {
             jsonParser.nextToken();
         }
         // A non-object value is consumed and reported as null.
         if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
             jsonParser.skipChildren();
             return null;
         }
         while ((jsonParser.nextToken() != JsonToken.END_OBJECT)) {
             String fieldName = jsonParser.getCurrentName();
             jsonParser.nextToken();
             parseField(instance, fieldName, jsonParser);
             // This skips any nested value parseField did not read, so nextToken reaches the next
             // key.
             jsonParser.skipChildren();
         }
         return instance;
    }

    @Override
    public void parseField(ExecuteState instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("executed_regions".equals(fieldName)) {
             instance.executedRegions = jsonParser.getValueAsString();
         } else if ("id".equals(fieldName)) {
             // The id is a string here. A numeric JSON id arrives as its text, so 42 becomes "42",
             // and a JSON null gives null.
             instance.executeStateId = jsonParser.getValueAsString();
         } else if ("lock_color".equals(fieldName)) {
             instance.lockColor = jsonParser.getValueAsInt();
         } else if ("seconds".equals(fieldName)) {
             instance.seconds = jsonParser.getValueAsInt();
         } else if ("section_count".equals(fieldName)) {
             instance.sectionCount = jsonParser.getValueAsInt();
         } else if ("status".equals(fieldName)) {
             instance.status = jsonParser.getValueAsString();
         } else if ("updated_time".equals(fieldName)) {
             // updated_time is read as a long, so values beyond int range survive, while the other
             // numbers go through getValueAsInt.
             instance.updatedTime = jsonParser.getValueAsLong();
         }
    }

    @Override
    public void serialize(ExecuteState object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.writeStartObject();
         }
         if (object.executedRegions != null) {
             jsonGenerator.writeStringField("executed_regions", object.executedRegions);
         }
         if (object.executeStateId != null) {
             jsonGenerator.writeStringField("id", object.executeStateId);
         }
         // The numbers are written even when zero, and seconds is written even when -1.
         jsonGenerator.writeNumberField("lock_color", object.lockColor);
         jsonGenerator.writeNumberField("seconds", object.seconds);
         jsonGenerator.writeNumberField("section_count", object.sectionCount);
         if (object.status != null) {
             jsonGenerator.writeStringField("status", object.status);
         }
         jsonGenerator.writeNumberField("updated_time", object.updatedTime);
         if (writeStartAndEnd) {
             jsonGenerator.writeEndObject();
         }
    }
}
