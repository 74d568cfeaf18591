/*
 * Maps RequestManager.Error, an errorCode and errorMsg pair, to and from JSON. parse matches the
 * two keys by exact name and ignores others. serialize always writes errorCode but leaves out
 * errorMsg when it is null.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RequestManager$Error$$JsonObjectMapper extends JsonMapper<RequestManager.Error> {
  @Override
  public RequestManager.Error parse(JsonParser jsonParser) throws IOException {
    RequestManager.Error instance = new RequestManager.Error();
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
  public void parseField(RequestManager.Error instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("errorCode".equals(fieldName)) {
      // getValueAsInt coerces instead of failing: a string "12" gives 12 and JSON null gives 0.
      // Without the key, the field keeps its default of 0.
      instance.errorCode = jsonParser.getValueAsInt();
    } else if ("errorMsg".equals(fieldName)) {
      instance.errorMsg = jsonParser.getValueAsString();
    }
  }

  @Override
  public void serialize(RequestManager.Error object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // errorCode is a primitive, so it is written even when 0; an error with no message serializes
    // as {"errorCode":0}.
    jsonGenerator.writeNumberField("errorCode", object.errorCode);

    String lserrorMsg = object.errorMsg;
    if (lserrorMsg != null) {
      jsonGenerator.writeStringField("errorMsg", lserrorMsg);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
