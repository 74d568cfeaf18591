/*
 * Converts SaveGameUnlockTaskData to and from a JSON object whose only read and written key is
 * unlock_task_list. Each list element is handed to the UnlockTaskInfo mapper, which is looked up
 * once when the class loads. parse follows the same field loop as the other save-game mapper,
 * parseField builds the list, and serialize writes the list back as an array of objects, with
 * optional wrapping.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.norsalix.art.database.entity.UnlockTaskInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameUnlockTaskData$$JsonObjectMapper extends JsonMapper<SaveGameUnlockTaskData> {
  private static final JsonMapper<UnlockTaskInfo> COM_PIXEL_ART_DATABASE_ENTITY_UNLOCKTASKINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(UnlockTaskInfo.class);

  @Override
  public SaveGameUnlockTaskData parse(JsonParser jsonParser) throws IOException {
    SaveGameUnlockTaskData instance = new SaveGameUnlockTaskData();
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
  public void parseField(SaveGameUnlockTaskData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("unlock_task_list".equals(fieldName)) {
      // A non-array value, including JSON null, sets the list to null; an empty array gives an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<UnlockTaskInfo> taskList = new ArrayList<UnlockTaskInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper consumes one element object through its closing token. An element
          // that is not an object, such as null, comes back as null and is still added.
          UnlockTaskInfo taskInfo = COM_PIXEL_ART_DATABASE_ENTITY_UNLOCKTASKINFO__JSONOBJECTMAPPER.parse(jsonParser);
          taskList.add(taskInfo);
        }
        instance.setUnlockList(taskList);
      } else {
        instance.setUnlockList(null);
      }
    }
  }

  @Override
  public void serialize(SaveGameUnlockTaskData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<UnlockTaskInfo> unlockList = object.getUnlockList();
    // A null list omits the key entirely, and null entries are skipped, so the written array can
    // be shorter than the list.
    if (unlockList != null) {
      jsonGenerator.writeFieldName("unlock_task_list");
      jsonGenerator.writeStartArray();
      for (UnlockTaskInfo taskInfo : unlockList) {
        if (taskInfo != null) {
          COM_PIXEL_ART_DATABASE_ENTITY_UNLOCKTASKINFO__JSONOBJECTMAPPER.serialize(taskInfo, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
