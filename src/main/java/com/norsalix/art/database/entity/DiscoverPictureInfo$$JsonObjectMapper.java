package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * Maps DiscoverPictureInfo to and from a JSON object with keys "id", "user_id", "task_list_json",
 * "task_list_type" and "date".
 */
public final class DiscoverPictureInfo$$JsonObjectMapper extends JsonMapper<DiscoverPictureInfo> {
    @Override
    public DiscoverPictureInfo parse(JsonParser jsonParser) throws IOException {
         DiscoverPictureInfo instance = new DiscoverPictureInfo();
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
    public void parseField(DiscoverPictureInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
         // Names not listed here are ignored, and missing keys keep the constructor defaults.
         if ("date".equals(fieldName)) {
             instance.date = jsonParser.d0();
         } else if ("id".equals(fieldName)) {
             instance.discoverPictureId = jsonParser.Q();
         } else if ("task_list_json".equals(fieldName)) {
             instance.taskListJson = jsonParser.d0();
         } else if ("task_list_type".equals(fieldName)) {
             instance.taskListType = jsonParser.Q();
         } else if ("user_id".equals(fieldName)) {
             instance.userId = jsonParser.d0();
         }
    }

    @Override
    public void serialize(DiscoverPictureInfo object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.b0();
         }
         // Null strings are omitted, so they come back as defaults rather than null when parsed
         // again.
         if (object.date != null) {
             jsonGenerator.d0("date", object.date);
         }
         jsonGenerator.J(object.discoverPictureId, "id");
         if (object.taskListJson != null) {
             jsonGenerator.d0("task_list_json", object.taskListJson);
         }
         jsonGenerator.J(object.taskListType, "task_list_type");
         if (object.userId != null) {
             jsonGenerator.d0("user_id", object.userId);
         }
         if (writeStartAndEnd) {
             jsonGenerator.s();
         }
    }
}
