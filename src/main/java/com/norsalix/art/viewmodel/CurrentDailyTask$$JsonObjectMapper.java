/*
 * LoganSquare mapper between CurrentDailyTask and a JSON object with "count" and "date" keys.
 * parse steps through the object's keys and hands each value to parseField. serialize always
 * writes count and writes date only when it is non-null.
 */
package com.norsalix.art.viewmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;
import kotlin.jvm.internal.Intrinsics;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class CurrentDailyTask$$JsonObjectMapper extends JsonMapper<CurrentDailyTask> {

  @Override
  public CurrentDailyTask parse(JsonParser jsonParser) throws IOException {
    CurrentDailyTask instance = new CurrentDailyTask();
    // A fresh parser has no current token yet, so it steps forward once to reach the object start.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a null literal, an array or a scalar, is skipped and
    // yields null rather than an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // skipChildren after each key throws away any nested value parseField left unread, so unknown
    // keys are ignored.
    for (; jsonParser.nextToken() != JsonToken.END_OBJECT; jsonParser.skipChildren()) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
    }
    return instance;
  }

  @Override
  public void parseField(CurrentDailyTask instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      instance.count = jsonParser.getValueAsLong();
    } else if ("date".equals(fieldName)) {
      String value = jsonParser.getValueAsString();

      instance.getClass();
      // A JSON null date throws here, because date must stay non-null.
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      instance.date = value;
    }
  }

  @Override
  public void serialize(CurrentDailyTask instance, JsonGenerator baseGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      baseGenerator.writeStartObject();
    }
    baseGenerator.writeNumberField("count", instance.count);

    String value = instance.date;
    if (value != null) {
      baseGenerator.writeStringField("date", value);
    }
    if (writeStartAndEnd) {
      baseGenerator.writeEndObject();
    }
  }
}
