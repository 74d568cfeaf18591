/*
 * Reads and writes the generic ResultData envelope, passing its data field to a mapper for the
 * concrete type argument. LoganSquare creates this mapper per parameterized type, and the shared
 * typeMappers map caches mappers across that construction.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

@SuppressWarnings("unchecked")
public final class ResultData$$JsonObjectMapper<T> extends JsonMapper<ResultData<T>> {
  private final JsonMapper<T> mapperForClass;
  public ResultData$$JsonObjectMapper(ParameterizedType type, ParameterizedType classJsonMappedType, SimpleArrayMap<ParameterizedType,JsonMapper> typeMappers) {
    // Registering before the lookup means a nested reference to this same parameterized type finds
    // this instance in typeMappers instead of building another one.
    typeMappers.put(type, this);
    mapperForClass = LoganSquare.mapperFor(classJsonMappedType, typeMappers);
  }

  @Override
  public ResultData<T> parse(JsonParser jsonParser) throws IOException {
    ResultData<T> instance = new ResultData<T>();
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
  public void parseField(ResultData<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The parser already sits on the data value, so the inner mapper reads from the current
      // token. If it consumes a whole object, it ends on END_OBJECT, where the outer skipChildren
      // does nothing.
      instance.data = mapperForClass.parse(jsonParser);
    } else if ("errorCode".equals(fieldName)) {
      instance.errorCode = jsonParser.getValueAsInt();
    } else if ("errorMsg".equals(fieldName)) {
      instance.errorMsg = jsonParser.getValueAsString();
    }
  }

  @Override
  public void serialize(ResultData<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null data leaves out the key, and errorCode is always written, so a fresh envelope
    // serializes as {"errorCode":0}.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      mapperForClass.serialize(object.data, jsonGenerator, true);
    }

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
