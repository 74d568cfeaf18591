package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * JSON mapper for DiscoverDataInfo: {"discover_img_list": {...}}.
 */
public final class DiscoverDataInfo$$JsonObjectMapper extends JsonMapper<DiscoverDataInfo> {
  /**
   * This is looked up once, when the class loads, and reused for every parse and serialize.
   */
  private static final JsonMapper<DiscoverDataInfo.DiscoverImgList> DISCOVER_IMG_LIST_MAPPER =
      LoganSquare.mapperFor(DiscoverDataInfo.DiscoverImgList.class);

  @Override
  public DiscoverDataInfo parse(JsonParser jsonParser) throws IOException {
    DiscoverDataInfo instance = new DiscoverDataInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips a nested value that parseField did not read. After a parsed discover_img_list
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DiscoverDataInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("discover_img_list".equals(fieldName)) {
      // A value that is not an object, such as JSON null, makes the nested mapper return null,
      // which is then stored.
      instance.setDiscoverImgList(DISCOVER_IMG_LIST_MAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(DiscoverDataInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list writes no discover_img_list key, so a parse of the output yields null again.
    if (object.getDiscoverImgList() != null) {
      jsonGenerator.writeFieldName("discover_img_list");
      DISCOVER_IMG_LIST_MAPPER.serialize(object.getDiscoverImgList(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
