package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * JSON mapper for RequestManager.Error.
 */
public final class RequestManager$Error$$JsonObjectMapper extends JsonMapper<RequestManager.Error> {
  @Override
  public RequestManager.Error parse(JsonParser jsonParser) throws IOException {
    RequestManager.Error instance = new RequestManager.Error();
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Input that is not an object gives null.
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

  @Override
  public void parseField(RequestManager.Error instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched exactly and case-sensitively. Unknown keys leave the instance unchanged.
    if ("errorCode".equals(fieldName)) {
      instance.errorCode = jsonParser.Q();
    } else if ("errorMsg".equals(fieldName)) {
      instance.errorMsg = jsonParser.d0();
    }
  }

  @Override
  public void serialize(RequestManager.Error object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    // errorCode is always written, even when it is 0. So the output cannot tell an unset code from
    // a real zero.
    jsonGenerator.J(object.errorCode, "errorCode");

    String lserrorMsg = object.errorMsg;
    // A null message is omitted rather than written as JSON null, so a round trip keeps it null.
    if (lserrorMsg != null) {
      jsonGenerator.d0("errorMsg", lserrorMsg);
    }

    if (writeStartAndEnd) {
      jsonGenerator.s();
    }
  }
}
