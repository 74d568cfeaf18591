/*
 * LoganSquare mapper between JSON and AuthResultData. parse walks the top-level object and passes
 * each field to parseField, which fills errorCode from "errCode", errorMsg from "errMsg", and data
 * by handing "data" to the AuthResultDataValue mapper. serialize writes the same JSON names back.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class AuthResultData$$JsonObjectMapper extends JsonMapper<AuthResultData> {
  /**
   * The nested mapper is looked up once when the class loads and reused for every parse and
   * serialize.
   */
  private static final JsonMapper<AuthResultDataValue> AUTH_RESULT_DATA_VALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(AuthResultDataValue.class);

  @Override
  public AuthResultData parse(JsonParser jsonParser) throws IOException {
    AuthResultData instance = new AuthResultData();
    // A fresh parser has no current token yet, so it is advanced once; when called nested, the
    // parser already sits on the value.
    if (jsonParser.currentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as null or an array, is skipped and yields null rather
    // than an empty instance.
    if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.currentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array of an unrecognized field so the loop stays on this object's
      // own fields; for scalars and already-consumed values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AuthResultData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = AUTH_RESULT_DATA_VALUE__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("errCode".equals(fieldName)) {
      // getValueAsInt returns 0 when the value cannot be converted to an int.
      instance.errorCode = jsonParser.getValueAsInt();
    } else if ("errMsg".equals(fieldName)) {
      instance.errorMsg = jsonParser.getValueAsString();
    }
  }

  @Override
  public void serialize(AuthResultData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      AUTH_RESULT_DATA_VALUE__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    // errCode is always written, including 0, while null errorMsg and data are omitted.
    jsonGenerator.writeNumberField("errCode", object.errorCode);
    if (object.errorMsg != null) {
      jsonGenerator.writeStringField("errMsg", object.errorMsg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
