/*
 * Converts SaveGameGiftData to and from JSON with Jackson's streaming API, handling one key,
 * "gift_list", whose array elements each go to the Gift mapper that LoganSquare provides. parse
 * walks the object's fields and passes each to parseField, which ignores every other name.
 * serialize mirrors this, writing the array only when the list is non-null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.norsalix.art.database.entity.Gift;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameGiftData$$JsonObjectMapper extends JsonMapper<SaveGameGiftData> {
  /**
   * Looked up once when the class loads and reused for every element in both parse and serialize.
   */
  private static final JsonMapper<Gift> giftMapper = LoganSquare.mapperFor(Gift.class);

  @Override
  public SaveGameGiftData parse(JsonParser jsonParser) throws IOException {
    SaveGameGiftData instance = new SaveGameGiftData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object is skipped whole, so an outer parser stays in step, and the
      // result is null rather than an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, such as an unknown key holding an
      // object, so the next token is a field name again.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameGiftData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("gift_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Gift> collection265 = new ArrayList<com.norsalix.art.database.entity.Gift>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.norsalix.art.database.entity.Gift item265 = giftMapper.parse(jsonParser);
          collection265.add(item265);
        }
        instance.setGiftList(collection265);
      } else {
        // A JSON null or any other non-array value sets the list to null.
        instance.setGiftList(null);
      }
    }
  }

  @Override
  public void serialize(SaveGameGiftData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<com.norsalix.art.database.entity.Gift> lslist = object.getGiftList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("gift_list");
      jsonGenerator.writeStartArray();
      for (com.norsalix.art.database.entity.Gift lsItem : lslist) {
        // Null elements are dropped, so a list [g1, null, g2] is written as two objects.
        if (lsItem != null) {
          giftMapper.serialize(lsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
