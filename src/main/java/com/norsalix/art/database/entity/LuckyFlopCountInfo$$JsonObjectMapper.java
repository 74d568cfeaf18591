package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.JsonToken;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonGenerator;

import java.io.IOException;

public final class LuckyFlopCountInfo$$JsonObjectMapper extends JsonMapper<LuckyFlopCountInfo> {

  @Override
  public com.norsalix.art.database.entity.LuckyFlopCountInfo parse(JsonParser jsonParser) throws IOException {
    com.norsalix.art.database.entity.LuckyFlopCountInfo instance = new com.norsalix.art.database.entity.LuckyFlopCountInfo();
    // A fresh parser has no current token yet, so it is advanced once before checking for the
    // object start.
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Anything other than an object, such as a JSON null, has its value skipped and yields null
    // rather than a default instance.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.j0();
      return null;
    }
    while (jsonParser.h0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      // The parser is already on the value token here; j0 afterwards skips any nested value an
      // unknown field left unread.
      parseField(instance, fieldName, jsonParser);
      jsonParser.j0();
    }
    return instance;
  }

  @Override
  public void parseField(LuckyFlopCountInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      String data = jsonParser.d0();
      // Fails on a JSON null for date rather than storing null in a field marked NotNull.
      Intrinsics.f(data, "<set-?>");
      instance.date = data;
    } else if ("flipped_count".equals(fieldName)) {
      instance.flippedCount = jsonParser.Q();
    } else if ("id".equals(fieldName)) {
      instance.rowId = jsonParser.Q();
    } else if ("user_id".equals(fieldName)) {
      String data = jsonParser.d0();
      Intrinsics.f(data, "<set-?>");
      instance.userId = data;
    }
  }

  @Override
  public void serialize(LuckyFlopCountInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    String dateValue = object.date;
    // The null checks only matter if a caller assigned null to the public fields directly; both
    // ints are always written.
    if (dateValue != null) {
      jsonGenerator.d0("date", dateValue);
    }
    jsonGenerator.J(object.flippedCount, "flipped_count");
    jsonGenerator.J(object.rowId, "id");
    String userIdValue = object.userId;
    if (userIdValue != null) {
      jsonGenerator.d0("user_id", userIdValue);
    }
    if (writeStartAndEnd) {
      jsonGenerator.s();
    }
  }
}
