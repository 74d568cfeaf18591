/*
 * LoganSquare mapper for WidgetDataInfo. parse reads a JSON object key by key. It passes the
 * nested "widget_task" object to the PaintingTaskBrief mapper and reads "widget_id" as an int.
 * serialize writes the task only when present and always writes the id.
 */
package com.norsalix.art.widget;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.IOException;

public final class WidgetDataInfo$$JsonObjectMapper extends JsonMapper<WidgetDataInfo> {

  /**
   * This mapper is looked up once when the class loads and is reused for every nested task.
   */
  private static final JsonMapper<PaintingTaskBrief> COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaintingTaskBrief.class);

  @Override
  public WidgetDataInfo parse(JsonParser jsonParser) throws IOException {

    WidgetDataInfo instance = new WidgetDataInfo();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object input, such as a JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }

    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After the nested mapper reads its object, the parser rests on that object's END_OBJECT,
      // where this call does nothing. For an unread array or object value it skips the whole
      // value, so the next loop pass finds the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WidgetDataInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("widget_task".equals(fieldName)) {
      instance.setWidgetTask(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("widget_id".equals(fieldName)) {
      instance.setWidgetId(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(WidgetDataInfo instance, JsonGenerator baseGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      baseGenerator.writeStartObject();
    }

    if (instance.getWidgetTask() != null) {
      baseGenerator.writeFieldName("widget_task");
      // Passing true makes the nested mapper write the task's own opening and closing braces.
      COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(instance.getWidgetTask(), baseGenerator, true);
    }

    baseGenerator.writeNumberField("widget_id", instance.getWidgetId());
    if (writeStartAndEnd) {
      baseGenerator.writeEndObject();
    }
  }
}
