package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * Maps Gift to and from JSON with keys "id" and "updated_time".
 */
public final class Gift$$JsonObjectMapper extends JsonMapper<Gift> {
    @Override
    public Gift parse(JsonParser jsonParser) throws IOException {
         Gift instance = new Gift();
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
    public void parseField(Gift instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("id".equals(fieldName)) {
             instance.giftId = jsonParser.d0();
         } else if ("updated_time".equals(fieldName)) {
             // Read as a long to match the field width.
             instance.giftUpdatedTime = jsonParser.b0();
         }
    }

    @Override
    public void serialize(Gift object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.b0();
         }
         // A null id is left out, not written as JSON null.
         if (object.giftId != null) {
             jsonGenerator.d0("id", object.giftId);
         }
         jsonGenerator.Q(object.giftUpdatedTime, "updated_time");
         if (writeStartAndEnd) {
             jsonGenerator.s();
         }
    }
}
