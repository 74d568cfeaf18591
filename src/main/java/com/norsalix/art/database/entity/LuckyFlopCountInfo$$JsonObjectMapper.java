/*
 * Converts LuckyFlopCountInfo objects to and from JSON objects with the keys id, user_id,
 * flipped_count and date, using Jackson's streaming parser and generator. parse walks one object
 * token by token and hands each value to parseField, which fills the matching field on a fresh
 * instance. serialize writes the same keys back in a fixed order.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class LuckyFlopCountInfo$$JsonObjectMapper extends JsonMapper<LuckyFlopCountInfo> {

  @Override
  public com.norsalix.art.database.entity.LuckyFlopCountInfo parse(JsonParser jsonParser) throws IOException {
    com.norsalix.art.database.entity.LuckyFlopCountInfo instance = new com.norsalix.art.database.entity.LuckyFlopCountInfo();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before the object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array or a scalar, is skipped whole and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array value that parseField left unread, so unknown keys with
      // structured values do not derail the key loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LuckyFlopCountInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      String data = jsonParser.getValueAsString();
      // Throws if the value is JSON null, because date must stay non-null; user_id below follows
      // the same rule.
      Intrinsics.checkNotNullParameter(data, "<set-?>");
      instance.date = data;
    } else if ("flipped_count".equals(fieldName)) {
      instance.flippedCount = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.rowId = jsonParser.getValueAsInt();
    } else if ("user_id".equals(fieldName)) {
      String data = jsonParser.getValueAsString();
      Intrinsics.checkNotNullParameter(data, "<set-?>");
      instance.userId = data;
    }
  }

  @Override
  public void serialize(LuckyFlopCountInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false writes only the fields, so a caller can place them inside an object it opened
    // itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String dateValue = object.date;
    // A null string is left out entirely, while both ints are always written, 0 included.
    if (dateValue != null) {
      jsonGenerator.writeStringField("date", dateValue);
    }
    jsonGenerator.writeNumberField("flipped_count", object.flippedCount);
    jsonGenerator.writeNumberField("id", object.rowId);
    String userIdValue = object.userId;
    if (userIdValue != null) {
      jsonGenerator.writeStringField("user_id", userIdValue);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
