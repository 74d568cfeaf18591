/*
 * Lets LoganSquare read and write Empty, a body with no fields. parse accepts any JSON object and
 * discards its contents, and serialize writes only braces, or nothing when writeStartAndEnd is
 * false.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Empty$$JsonObjectMapper extends JsonMapper<Empty> {
  @Override
  public Empty parse(JsonParser jsonParser) throws IOException {
    Empty instance = new Empty();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example null or a string, gives null instead of an Empty.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores every key, so this call is what steps over nested values. For
      // {"a":{"b":1}} it jumps to the inner END_OBJECT, and the next nextToken reaches the outer
      // one.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Empty instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(Empty object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
