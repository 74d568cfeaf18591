package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON mapper for DiscoverDataInfo.DiscoverImgList: {"high_correlation": [brief...],
 * "medium_correlation": [brief...]}.
 */
public final class DiscoverDataInfo$DiscoverImgList$$JsonObjectMapper extends JsonMapper<DiscoverDataInfo.DiscoverImgList> {
  /**
   * Looked up once for the class; every list element is parsed and written through it.
   */
  private static final JsonMapper<PaintingTaskBrief> BRIEF_MAPPER = LoganSquare.mapperFor(PaintingTaskBrief.class);

  @Override
  public DiscoverDataInfo.DiscoverImgList parse(JsonParser jsonParser) throws IOException {
    DiscoverDataInfo.DiscoverImgList instance = new DiscoverDataInfo.DiscoverImgList();
    // A parser that has not been advanced yet sits on no token, so step onto the first one.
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
      // Moves past an object or array value that parseField left unread, such as an unknown key's,
      // so the next token is a field name or END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DiscoverDataInfo.DiscoverImgList instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("high_correlation".equals(fieldName)) {
      instance.setHighCorrelation(parseBriefs(jsonParser));
    } else if ("medium_correlation".equals(fieldName)) {
      instance.setMediumCorrelation(parseBriefs(jsonParser));
    }
  }

  /** A JSON array of briefs; any other value gives null. */
  private static List<PaintingTaskBrief> parseBriefs(JsonParser jsonParser) throws IOException {
    // The caller stores this null, so a JSON null replaces any earlier list.
    if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
      return null;
    }
    List<PaintingTaskBrief> list = new ArrayList<>();
    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
      // Elements the brief mapper returns null for are dropped, so the list can be shorter than
      // the array.
      PaintingTaskBrief brief = BRIEF_MAPPER.parse(jsonParser);
      if (brief != null) {
        list.add(brief);
      }
    }
    return list;
  }

  @Override
  public void serialize(DiscoverDataInfo.DiscoverImgList object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    writeBriefs(jsonGenerator, "high_correlation", object.getHighCorrelation());
    writeBriefs(jsonGenerator, "medium_correlation", object.getMediumCorrelation());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  private static void writeBriefs(JsonGenerator jsonGenerator, String name, List<PaintingTaskBrief> list) throws IOException {
    // A null list omits the key; an empty list writes [].
    if (list != null) {
      jsonGenerator.writeFieldName(name);
      jsonGenerator.writeStartArray();
      for (PaintingTaskBrief brief : list) {
        BRIEF_MAPPER.serialize(brief, jsonGenerator, true);
      }
      jsonGenerator.writeEndArray();
    }
  }
}
