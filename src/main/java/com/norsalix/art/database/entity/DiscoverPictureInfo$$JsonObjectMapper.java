/*
 * Converts DiscoverPictureInfo to and from a five-key JSON object through LoganSquare's JsonMapper
 * with Jackson streaming. parse needs the parser to sit before or on START_OBJECT. It reads field
 * by field until END_OBJECT and lets parseField route each key by exact, case-sensitive name.
 * serialize emits the same keys: id and task_list_type always, and the three strings only when
 * non-null.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DiscoverPictureInfo$$JsonObjectMapper extends JsonMapper<DiscoverPictureInfo> {
    @Override
    public DiscoverPictureInfo parse(JsonParser jsonParser) throws IOException {
         DiscoverPictureInfo instance = new DiscoverPictureInfo();
         if ((jsonParser.getCurrentToken() == null)) {
             jsonParser.nextToken();
         }
         // Input that is not an object yields null, and the caller must handle it.
         if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
             jsonParser.skipChildren();
             return null;
         }
         while ((jsonParser.nextToken() != JsonToken.END_OBJECT)) {
             String fieldName = jsonParser.getCurrentName();
             jsonParser.nextToken();
             parseField(instance, fieldName, jsonParser);
             // This keeps the loop aligned on field boundaries when a value was an object or
             // array.
             jsonParser.skipChildren();
         }
         return instance;
    }

    @Override
    public void parseField(DiscoverPictureInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("date".equals(fieldName)) {
             instance.date = jsonParser.getValueAsString();
         } else if ("id".equals(fieldName)) {
             instance.discoverPictureId = jsonParser.getValueAsInt();
         } else if ("task_list_json".equals(fieldName)) {
             instance.taskListJson = jsonParser.getValueAsString();
         } else if ("task_list_type".equals(fieldName)) {
             // A value that cannot be read as a number yields 0.
             instance.taskListType = jsonParser.getValueAsInt();
         } else if ("user_id".equals(fieldName)) {
             instance.userId = jsonParser.getValueAsString();
         }
    }

    @Override
    public void serialize(DiscoverPictureInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         // With false, the fields go into an object the caller has already opened.
         if (writeStartAndEnd) {
             jsonGenerator.writeStartObject();
         }
         if (object.date != null) {
             jsonGenerator.writeStringField("date", object.date);
         }
         jsonGenerator.writeNumberField("id", object.discoverPictureId);
         if (object.taskListJson != null) {
             jsonGenerator.writeStringField("task_list_json", object.taskListJson);
         }
         jsonGenerator.writeNumberField("task_list_type", object.taskListType);
         if (object.userId != null) {
             jsonGenerator.writeStringField("user_id", object.userId);
         }
         if (writeStartAndEnd) {
             jsonGenerator.writeEndObject();
         }
    }
}
