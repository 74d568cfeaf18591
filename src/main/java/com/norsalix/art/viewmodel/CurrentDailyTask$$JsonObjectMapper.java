package com.norsalix.art.viewmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.d32;
import com.ixvonix.lib.kz1;
import com.ixvonix.lib.n22;
import com.ixvonix.lib.x12;

import java.io.IOException;

public final class CurrentDailyTask$$JsonObjectMapper extends JsonMapper<CurrentDailyTask> {

  @Override
  public CurrentDailyTask parse(n22 jsonParser) throws IOException {
    CurrentDailyTask instance = new CurrentDailyTask();
    // A fresh parser has no current token yet, so advance once before checking for an object
    // start.
    if (jsonParser.n() == null) {
      jsonParser.h0();
    }
    // Anything other than an object is skipped whole and yields null rather than an instance.
    if (jsonParser.n() != d32.START_OBJECT) {
      jsonParser.j0();
      return null;
    }
    // Each loop step reads the field name, moves to its value, parses it, then skips any remaining
    // children.
    for (; jsonParser.h0() != d32.END_OBJECT; jsonParser.j0()) {
      String fieldName = jsonParser.i();
      jsonParser.h0();
      parseField(instance, fieldName, jsonParser);
    }
    return instance;
  }

  @Override
  public void parseField(CurrentDailyTask instance, String fieldName, n22 jsonParser) throws IOException {
    if ("count".equals(fieldName)) {
      instance.count = jsonParser.b0();
    } else if ("date".equals(fieldName)) {
      String value = jsonParser.d0();

      instance.getClass();
      // Rejects a null date, so a JSON null for "date" raises instead of storing null.
      kz1.f(value, "<set-?>");
      instance.date = value;
    }
  }

  @Override
  public void serialize(CurrentDailyTask instance, x12 baseGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      baseGenerator.b0();
    }
    baseGenerator.Q(instance.count, "count");

    String value = instance.date;
    // Date is omitted from the output only when null; the count is always written.
    if (value != null) {
      baseGenerator.d0("date", value);
    }
    if (writeStartAndEnd) {
      baseGenerator.s();
    }
  }
}
