package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.JsonToken;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonGenerator;

import java.io.IOException;

public final class PushGift$$JsonObjectMapper extends JsonMapper<PushGift> {

  @Override
  public PushGift parse(JsonParser jsonParser) throws IOException {
    PushGift instance = new PushGift();
    // Moves onto the first token when parsing starts from a fresh parser.
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Non-object input is skipped and returns null, so callers must handle a missing gift.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.j0();
      return null;
    }
    while (jsonParser.h0() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any value parseField did not consume, including unknown keys with nested
      // content.
      jsonParser.j0();
    }
    return instance;
  }

  @Override
  public void parseField(PushGift instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      String data = jsonParser.d0();
      Intrinsics.f(data, "<set-?>");
      instance.giftId = data;
    } else if ("updated_time".equals(fieldName)) {
      // updated_time is read as a long, matching the long write in serialize.
      instance.updateTime = jsonParser.b0();
    }
  }

  @Override
  public void serialize(PushGift object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    String idValue = object.giftId;
    // Only a directly assigned null can reach here; in that case the id key is left out of the
    // output.
    if (idValue != null) {
      jsonGenerator.d0("id", idValue);
    }
    jsonGenerator.Q(object.updateTime, "updated_time");
    if (writeStartAndEnd) {
      jsonGenerator.s();
    }
  }
}
