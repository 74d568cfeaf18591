package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * JSON mapper for Empty. Any keys in the input are consumed and discarded.
 */
public final class Empty$$JsonObjectMapper extends JsonMapper<Empty> {
  @Override
  public Empty parse(JsonParser jsonParser) throws IOException {
    Empty instance = new Empty();
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Input that is not an object gives null rather than an Empty.
    if (jsonParser.n() != JsonToken2.START_OBJECT) {
      jsonParser.j0();
      return null;
    }
    while (jsonParser.h0() != JsonToken2.END_OBJECT) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.j0();
    }
    return instance;
  }

  /**
   * Left empty on purpose, because Empty has no fields to fill.
   */
  @Override
  public void parseField(Empty instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(Empty object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    // With writeStartAndEnd false, nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.s();
    }
  }
}
