package com.norsalix.art.widget;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ixvonix.lib.d32;
import com.ixvonix.lib.n22;
import com.ixvonix.lib.x12;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.IOException;

public final class WidgetDataInfo$$JsonObjectMapper extends JsonMapper<WidgetDataInfo> {

  /**
   * Nested task objects reuse the task's own mapper, looked up once per class load.
   */
  private static final JsonMapper<PaintingTaskBrief> COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaintingTaskBrief.class);

  @Override
  public WidgetDataInfo parse(n22 jsonParser) throws IOException {

    WidgetDataInfo instance = new WidgetDataInfo();
    // Advances to the first token when parsing starts on an unread stream.
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Non-object input is skipped and returns null.
    if (jsonParser.n() != d32.START_OBJECT) {
      jsonParser.j0();
      return null;
    }

    while (jsonParser.h0() != d32.END_OBJECT) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      parseField(instance, fieldName, jsonParser);
      // Skips any unread children so the next loop step lands on the following field name.
      jsonParser.j0();
    }
    return instance;
  }

  @Override
  public void parseField(WidgetDataInfo instance, String fieldName, n22 jsonParser) throws IOException {
    if ("widget_task".equals(fieldName)) {
      // Delegates to the nested mapper, which returns null for non-object values such as JSON
      // null.
      instance.setWidgetTask(COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("widget_id".equals(fieldName)) {
      instance.setWidgetId(jsonParser.Q());
    }
  }

  @Override
  public void serialize(WidgetDataInfo instance, x12 baseGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      baseGenerator.b0();
    }

    // A null task is left out entirely; readers then keep the default null.
    if (instance.getWidgetTask() != null) {
      baseGenerator.x("widget_task");
      COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(instance.getWidgetTask(), baseGenerator, true);
    }

    // The id is always written, even when zero.
    baseGenerator.J(instance.getWidgetId(), "widget_id");
    if (writeStartAndEnd) {
      baseGenerator.s();
    }
  }
}
