package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.Intrinsics;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;
import com.ixvonix.lib.MtmlEventUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps CountryConfigResponse to and from JSON with a single array field.
 */
public final class CountryConfigResponse$$JsonObjectMapper extends JsonMapper<CountryConfigResponse> {
  @Override
  public CountryConfigResponse parse(JsonParser jsonParser) throws IOException {
    CountryConfigResponse instance = new CountryConfigResponse();
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // A non-object value gives null, not an instance holding the default.
    if (jsonParser.n() != JsonToken2.START_OBJECT) {
      jsonParser.j0();
      return null;
    }
    // Every key is passed to parseField, whether it is known or not. Keys other than
    // "show_splash_store" are left untouched there.
    while (jsonParser.h0() != JsonToken2.END_OBJECT) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      parseField(instance, fieldName, jsonParser);
      jsonParser.j0();
    }
    return instance;
  }

  @Override
  public void parseField(CountryConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("show_splash_store".equals(fieldName)) {
      if (jsonParser.n() != JsonToken2.START_ARRAY) {
        instance.getClass();
        Intrinsics.f(null, "<set-?>");
        throw null;
      }
      // The parsed list replaces the default as a whole. An empty JSON array therefore gives an
      // empty list rather than the "US" default.
      ArrayList<String> collection1 = new ArrayList<String>();
      while (jsonParser.h0() != JsonToken2.END_ARRAY) {
        String entry1;
        entry1 = jsonParser.d0();

        collection1.add(entry1);
      }
      instance.getClass();
      instance.showSplashStore = collection1;
    }
  }

  @Override
  public void serialize(CountryConfigResponse object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, the caller has already opened the enclosing object, and only the members
    // are written.
    if (writeStartAndEnd) {
      jsonGenerator.b0();
    }
    java.util.List<String> lslocalsplashStore = object.showSplashStore;
    if (lslocalsplashStore != null) {
      Iterator<String> it1 = MtmlEventUtils.writeNameAndIterate(jsonGenerator, "show_splash_store", lslocalsplashStore);
      while (it1.hasNext()) {
      	String entry1 = it1.next();
      	// Null entries are dropped, so the written array can be shorter than the list.
      	if (entry1 != null) {
          	jsonGenerator.c0(entry1);
      	}
      }

      jsonGenerator.n();
    }

    if (writeStartAndEnd) {
      jsonGenerator.s();
    }
  }
}
