/*
 * Converts PushGift objects to and from JSON objects keyed id and updated_time through Jackson's
 * streaming parser and generator. parse checks for an opening object, then loops over its keys,
 * passing each value to parseField and skipping anything left unread. serialize writes the two
 * keys in the same order.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class PushGift$$JsonObjectMapper extends JsonMapper<PushGift> {

  @Override
  public PushGift parse(JsonParser jsonParser) throws IOException {
    PushGift instance = new PushGift();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input returns null instead of an empty PushGift.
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
  public void parseField(PushGift instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      String data = jsonParser.getValueAsString();
      Intrinsics.checkNotNullParameter(data, "<set-?>");
      instance.giftId = data;
    } else if ("updated_time".equals(fieldName)) {
      // getValueAsLong coerces the value to a long, giving 0 when it cannot be read as a number.
      instance.updateTime = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(PushGift object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String idValue = object.giftId;
    // The id key is omitted when giftId is null, while updated_time is always written.
    if (idValue != null) {
      jsonGenerator.writeStringField("id", idValue);
    }
    jsonGenerator.writeNumberField("updated_time", object.updateTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
