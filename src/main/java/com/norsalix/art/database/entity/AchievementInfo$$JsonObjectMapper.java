package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * Maps AchievementInfo to and from a JSON object keyed by "id", "achieve_achieve_data_set" and
 * "collect_level".
 */
public final class AchievementInfo$$JsonObjectMapper extends JsonMapper<AchievementInfo> {
    @Override
    public AchievementInfo parse(JsonParser jsonParser) throws IOException {
         AchievementInfo instance = new AchievementInfo();
         // With no current token yet, step to the first one before checking for an object start.
         if ((jsonParser.n() == null)) {
             jsonParser.h0();
         }
         // Anything other than an object is skipped whole and yields null, not a default instance.
         if ((jsonParser.n() != JsonToken2.START_OBJECT)) {
             jsonParser.j0();
             return null;
         }
         while ((jsonParser.h0() != JsonToken2.END_OBJECT)) {
             String fieldName = jsonParser.i();
             // Move from the field name onto its value before reading it.
             jsonParser.h0();
             parseField(instance, fieldName, jsonParser);
             // Skips over the value's children so an unknown nested field leaves the loop on the
             // next name.
             jsonParser.j0();
         }
         return instance;
    }

    @Override
    public void parseField(AchievementInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("achieve_achieve_data_set".equals(fieldName)) {
             instance.achieveAchieveDataSet = jsonParser.d0();
         } else if ("collect_level".equals(fieldName)) {
             instance.collectLevel = jsonParser.Q();
         } else if ("id".equals(fieldName)) {
             instance.achievementId = jsonParser.Q();
         }
    }

    @Override
    public void serialize(AchievementInfo object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.b0();
         }
         // A null string is left out of the output rather than written as JSON null.
         if (object.achieveAchieveDataSet != null) {
             jsonGenerator.d0("achieve_achieve_data_set", object.achieveAchieveDataSet);
         }
         jsonGenerator.J(object.collectLevel, "collect_level");
         jsonGenerator.J(object.achievementId, "id");
         if (writeStartAndEnd) {
             jsonGenerator.s();
         }
    }
}
