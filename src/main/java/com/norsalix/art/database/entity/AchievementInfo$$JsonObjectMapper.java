/*
 * Reads and writes AchievementInfo as a flat JSON object through LoganSquare's JsonMapper on a
 * Jackson streaming parser and generator. parse creates a default instance, walks the object's
 * fields and passes each value to parseField, which maps the three known keys and ignores the
 * rest. serialize writes the same three keys back.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AchievementInfo$$JsonObjectMapper extends JsonMapper<AchievementInfo> {
    @Override
    public AchievementInfo parse(JsonParser jsonParser) throws IOException {
         AchievementInfo instance = new AchievementInfo();
         // A parser that has not been advanced has no current token yet, so it is stepped onto the
         // first one.
         if ((jsonParser.getCurrentToken() == null)) {
             jsonParser.nextToken();
         }
         // An array, scalar or JSON null is skipped whole and gives null rather than a half-filled
         // instance.
         if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
             jsonParser.skipChildren();
             return null;
         }
         while ((jsonParser.nextToken() != JsonToken.END_OBJECT)) {
             String fieldName = jsonParser.getCurrentName();
             jsonParser.nextToken();
             parseField(instance, fieldName, jsonParser);
             // If parseField left a nested object or array unread, skipChildren jumps past it so
             // the next nextToken lands on a field name or END_OBJECT. On a scalar it does
             // nothing.
             jsonParser.skipChildren();
         }
         return instance;
    }

    @Override
    public void parseField(AchievementInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("achieve_achieve_data_set".equals(fieldName)) {
             instance.achieveAchieveDataSet = jsonParser.getValueAsString();
         } else if ("collect_level".equals(fieldName)) {
             instance.collectLevel = jsonParser.getValueAsInt();
         } else if ("id".equals(fieldName)) {
             instance.achievementId = jsonParser.getValueAsInt();
         }
    }

    @Override
    public void serialize(AchievementInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.writeStartObject();
         }
         // A null string omits its key, but both ints are always written, zeros included.
         if (object.achieveAchieveDataSet != null) {
             jsonGenerator.writeStringField("achieve_achieve_data_set", object.achieveAchieveDataSet);
         }
         jsonGenerator.writeNumberField("collect_level", object.collectLevel);
         jsonGenerator.writeNumberField("id", object.achievementId);
         if (writeStartAndEnd) {
             jsonGenerator.writeEndObject();
         }
    }
}
