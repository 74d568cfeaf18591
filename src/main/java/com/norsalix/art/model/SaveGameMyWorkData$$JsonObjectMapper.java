/*
 * Converts SaveGameMyWorkData to and from JSON with Jackson's streaming API, handling two array
 * keys. Elements of "execute_list" go to the ExecuteState mapper, and elements of "resource_list"
 * go to the ResourceState mapper. parse hands each field to parseField, which ignores unknown
 * names and accepts the two keys in either order. serialize writes execute_list before
 * resource_list, each only when its list is non-null, and skips null elements.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.database.entity.ResourceState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameMyWorkData$$JsonObjectMapper extends JsonMapper<SaveGameMyWorkData> {
  /**
   * Both element mappers are looked up once at class load and reused for every element in parse
   * and serialize.
   */
  private static final JsonMapper<ResourceState> resourceStateMapper = LoganSquare.mapperFor(ResourceState.class);
  private static final JsonMapper<ExecuteState> executeStateMapper = LoganSquare.mapperFor(ExecuteState.class);

  @Override
  public SaveGameMyWorkData parse(JsonParser jsonParser) throws IOException {
    SaveGameMyWorkData instance = new SaveGameMyWorkData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value other than an object is skipped whole and produces null instead of an empty
      // instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a list is read the parser sits on END_ARRAY, where this call does nothing; it only
      // matters for unread nested values under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameMyWorkData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("execute_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ExecuteState> collection125 = new ArrayList<com.norsalix.art.database.entity.ExecuteState>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.norsalix.art.database.entity.ExecuteState item125 = executeStateMapper.parse(jsonParser);
          collection125.add(item125);
        }
        instance.setExecuteList(collection125);
      } else {
        // A JSON null or non-array value sets the list to null; a key absent from the input leaves
        // it null, as set by the no-argument constructor.
        instance.setExecuteList(null);
      }
    } else if ("resource_list".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ResourceState> collection124 = new ArrayList<com.norsalix.art.database.entity.ResourceState>();
        // Each element is parsed starting from its own first token and appended in document order.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          com.norsalix.art.database.entity.ResourceState item124 = resourceStateMapper.parse(jsonParser);
          collection124.add(item124);
        }
        instance.setResourceList(collection124);
      } else {
        instance.setResourceList(null);
      }
    }
  }

  @Override
  public void serialize(SaveGameMyWorkData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<com.norsalix.art.database.entity.ExecuteState> lslist = object.getExecuteList();
    // A null list omits its key, so it reads back as null; an empty list is written as [] and
    // reads back as an empty list.
    if (lslist != null) {
      jsonGenerator.writeFieldName("execute_list");
      jsonGenerator.writeStartArray();
      for (com.norsalix.art.database.entity.ExecuteState lsItem : lslist) {
        if (lsItem != null) {
          executeStateMapper.serialize(lsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<com.norsalix.art.database.entity.ResourceState> lslist1 = object.getResourceList();
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("resource_list");
      jsonGenerator.writeStartArray();
      for (com.norsalix.art.database.entity.ResourceState lsItem : lslist1) {
        if (lsItem != null) {
          resourceStateMapper.serialize(lsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
