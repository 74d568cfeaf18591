/*
 * Reads and writes CountryConfigResponse as JSON for LoganSquare, handling only the
 * show_splash_store string array. parse walks the object's top-level fields, passes each to
 * parseField and skips whatever that call did not consume. serialize writes the list back under
 * the same key.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CountryConfigResponse$$JsonObjectMapper extends JsonMapper<CountryConfigResponse> {
  @Override
  public CountryConfigResponse parse(JsonParser jsonParser) throws IOException {
    CountryConfigResponse instance = new CountryConfigResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // by an enclosing mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null or a bare array, is skipped whole and yields null
    // instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, skipChildren jumps to its closing
      // token so the next loop step lands on a field name; on scalar values it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CountryConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("show_splash_store".equals(fieldName)) {
      if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
        instance.getClass();
        Intrinsics.checkNotNullParameter(null, "<set-?>");
        throw null;
      }
      ArrayList<String> collection1 = new ArrayList<String>();
      while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
        String entry1;
        // Each element is read as text, and an element that is JSON null is added to the list as
        // null.
        entry1 = jsonParser.getValueAsString();

        collection1.add(entry1);
      }
      instance.getClass();
      instance.showSplashStore = collection1;
    }
  }

  @Override
  public void serialize(CountryConfigResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    java.util.List<String> lslocalsplashStore = object.showSplashStore;
    // A null list writes no key at all, rather than a JSON null.
    if (lslocalsplashStore != null) {
      jsonGenerator.writeFieldName("show_splash_store");
      jsonGenerator.writeStartArray();
      Iterator<String> it1 = lslocalsplashStore.iterator();
      while (it1.hasNext()) {
      	String entry1 = it1.next();
      	// Null entries are dropped on output, so a list ["US", null] is written as ["US"].
      	if (entry1 != null) {
          	jsonGenerator.writeString(entry1);
      	}
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
