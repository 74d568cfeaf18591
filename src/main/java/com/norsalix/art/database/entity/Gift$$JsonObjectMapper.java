/*
 * Reads and writes Gift as a JSON object with the keys id and updated_time, through LoganSquare's
 * JsonMapper on Jackson streaming. parse fills a default Gift, which starts as id "" and time 0,
 * from whichever of the two keys appear and skips all others. serialize mirrors the same two keys.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Gift$$JsonObjectMapper extends JsonMapper<Gift> {
    @Override
    public Gift parse(JsonParser jsonParser) throws IOException {
         Gift instance = new Gift();
         if ((jsonParser.getCurrentToken() == null)) {
             jsonParser.nextToken();
         }
         // Anything but an object is skipped, and null is returned.
         if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
             jsonParser.skipChildren();
             return null;
         }
         while ((jsonParser.nextToken() != JsonToken.END_OBJECT)) {
             String fieldName = jsonParser.getCurrentName();
             jsonParser.nextToken();
             parseField(instance, fieldName, jsonParser);
             // Unread nested values are skipped so the loop stays on field names.
             jsonParser.skipChildren();
         }
         return instance;
    }

    @Override
    public void parseField(Gift instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("id".equals(fieldName)) {
             instance.giftId = jsonParser.getValueAsString();
         } else if ("updated_time".equals(fieldName)) {
             // The time is read as a long, and a value that cannot be read as a number gives 0.
             instance.giftUpdatedTime = jsonParser.getValueAsLong();
         }
    }

    @Override
    public void serialize(Gift object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.writeStartObject();
         }
         // A null giftId omits the id key, while updated_time is always written.
         if (object.giftId != null) {
             jsonGenerator.writeStringField("id", object.giftId);
         }
         jsonGenerator.writeNumberField("updated_time", object.giftUpdatedTime);
         if (writeStartAndEnd) {
             jsonGenerator.writeEndObject();
         }
    }
}
