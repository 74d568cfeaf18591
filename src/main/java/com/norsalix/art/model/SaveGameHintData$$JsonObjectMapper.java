/*
 * Converts SaveGameHintData to and from a flat JSON object of five numeric keys using Jackson's
 * streaming API. parse feeds each field to parseField, which matches the key by name and ignores
 * the rest, so key order in the input does not matter. serialize always writes all five keys in a
 * fixed order.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SaveGameHintData$$JsonObjectMapper extends JsonMapper<SaveGameHintData> {

  @Override
  public SaveGameHintData parse(JsonParser jsonParser) throws IOException {
    // Starting from the no-argument constructor means any key missing from the JSON keeps its
    // default; for example, type stays 1 and hint_count stays HintManager.initialHintCount.
    SaveGameHintData instance = new SaveGameHintData();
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
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameHintData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hint_count".equals(fieldName)) {
      // Jackson's getValueAsInt converts numeric strings and returns 0 for values it cannot
      // convert, such as null or an object.
      instance.setHintCount(jsonParser.getValueAsInt());
    } else if ("last_reward_timestamp".equals(fieldName)) {
      // The long fields are converted the same way through getValueAsLong, which falls back to 0.
      instance.setLastRewardTimestamp(jsonParser.getValueAsLong());
    } else if ("offset".equals(fieldName)) {
      instance.setOffset(jsonParser.getValueAsLong());
    } else if ("periodical_fill_timestamp".equals(fieldName)) {
      instance.setPeriodicalFillTimeStamp(jsonParser.getValueAsLong());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsLong());
    }
  }

  @Override
  public void serialize(SaveGameHintData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("hint_count", object.getHintCount());
    jsonGenerator.writeNumberField("last_reward_timestamp", object.getLastRewardTimestamp());
    jsonGenerator.writeNumberField("offset", object.getOffset());
    jsonGenerator.writeNumberField("periodical_fill_timestamp", object.getPeriodicalFillTimeStamp());
    jsonGenerator.writeNumberField("type", object.getType());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
