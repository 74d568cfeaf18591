package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * Maps ExecuteState to and from JSON; updated_time is read and written as a long, the other
 * numbers as ints.
 */
public final class ExecuteState$$JsonObjectMapper extends JsonMapper<ExecuteState> {
    @Override
    public ExecuteState parse(JsonParser jsonParser) throws IOException {
         ExecuteState instance = new ExecuteState();
         if ((jsonParser.n() == null)) {
             jsonParser.h0();
         }
         // A non-object value is skipped whole and returns null.
         if ((jsonParser.n() != JsonToken2.START_OBJECT)) {
             jsonParser.j0();
             return null;
         }
         while ((jsonParser.h0() != JsonToken2.END_OBJECT)) {
             String fieldName = jsonParser.i();
             jsonParser.h0();
             parseField(instance, fieldName, jsonParser);
             // Skips any nested content left by the value so the loop resumes at the next field
             // name.
             jsonParser.j0();
         }
         return instance;
    }

    @Override
    public void parseField(ExecuteState instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("executed_regions".equals(fieldName)) {
             instance.executedRegions = jsonParser.d0();
         } else if ("id".equals(fieldName)) {
             instance.executeStateId = jsonParser.d0();
         } else if ("lock_color".equals(fieldName)) {
             instance.lockColor = jsonParser.Q();
         } else if ("seconds".equals(fieldName)) {
             instance.seconds = jsonParser.Q();
         } else if ("section_count".equals(fieldName)) {
             instance.sectionCount = jsonParser.Q();
         } else if ("status".equals(fieldName)) {
             instance.status = jsonParser.d0();
         } else if ("updated_time".equals(fieldName)) {
             // Read as a long so millisecond-sized times do not overflow an int.
             instance.updatedTime = jsonParser.b0();
         }
    }

    @Override
    public void serialize(ExecuteState object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.b0();
         }
         if (object.executedRegions != null) {
             jsonGenerator.d0("executed_regions", object.executedRegions);
         }
         // A null id is omitted, so parsing the output back keeps the default "".
         if (object.executeStateId != null) {
             jsonGenerator.d0("id", object.executeStateId);
         }
         jsonGenerator.J(object.lockColor, "lock_color");
         jsonGenerator.J(object.seconds, "seconds");
         jsonGenerator.J(object.sectionCount, "section_count");
         if (object.status != null) {
             jsonGenerator.d0("status", object.status);
         }
         jsonGenerator.Q(object.updatedTime, "updated_time");
         if (writeStartAndEnd) {
             jsonGenerator.s();
         }
    }
}
