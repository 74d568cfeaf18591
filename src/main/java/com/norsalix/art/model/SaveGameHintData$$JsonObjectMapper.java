package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.JsonGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken;

import java.io.IOException;

/**
 * Maps SaveGameHintData to and from a JSON object; every field is always written.
 */
public final class SaveGameHintData$$JsonObjectMapper extends JsonMapper<SaveGameHintData> {

  @Override
  public SaveGameHintData parse(JsonParser jsonParser) throws IOException {
    SaveGameHintData instance = new SaveGameHintData();
    // A fresh parser has no current token yet, so it is advanced once before checking for the
    // object start.
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Input that is not an object is skipped and yields null.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.j0();
      return null;
    }
    while (jsonParser.h0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      parseField(instance, fieldName, jsonParser);
      // Skipping children after each field also steps over values of unknown fields.
      jsonParser.j0();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameHintData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("hint_count".equals(fieldName)) {
      instance.setHintCount(jsonParser.Q());
    } else if ("last_reward_timestamp".equals(fieldName)) {
      instance.setLastRewardTimestamp(jsonParser.b0());
    } else if ("offset".equals(fieldName)) {
      instance.setOffset(jsonParser.b0());
    } else if ("periodical_fill_timestamp".equals(fieldName)) {
      instance.setPeriodicalFillTimeStamp(jsonParser.b0());
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.b0());
    }
  }

  @Override
  public void serialize(SaveGameHintData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    // Primitive fields are written unconditionally, so zeros appear in output too.
    jsonGenerator.J(object.getHintCount(), "hint_count");
    jsonGenerator.Q(object.getLastRewardTimestamp(), "last_reward_timestamp");
    jsonGenerator.Q(object.getOffset(), "offset");
    jsonGenerator.Q(object.getPeriodicalFillTimeStamp(), "periodical_fill_timestamp");
    jsonGenerator.Q(object.getType(), "type");
    if (writeStartAndEnd) {
      jsonGenerator.s();
    }
  }
}
