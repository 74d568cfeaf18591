/*
 * Converts the daily badge section to and from JSON for LoganSquare, using one array field,
 * sp_daily_badge_status, whose elements pass through a type converter for DailyBadgeStatusInfo.
 * parse walks the object's fields and hands each one to parseField, which builds the list.
 * serialize writes the list back and skips null elements. Both directions share one converter,
 * which is looked up once and then cached in a static field.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.typeconverters.TypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ixvonix.lib.JsonWriteHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveGameDailyBadgeSharedPreferenceData$$JsonObjectMapper extends JsonMapper<SaveGameDailyBadgeSharedPreferenceData> {
    private static TypeConverter<DailyBadgeStatusInfo> com_norsalix_art_model_DailyBadgeStatusInfo_type_converter;

    /**
     * Fetches the converter from LoganSquare on the first call and returns the cached one on every
     * later call.
     */
    private static final TypeConverter<DailyBadgeStatusInfo> getcom_pixel_art_model_DailyBadgeStatusInfo_type_converter() {
        if (com_norsalix_art_model_DailyBadgeStatusInfo_type_converter == null) {
            com_norsalix_art_model_DailyBadgeStatusInfo_type_converter = LoganSquare.typeConverterFor(DailyBadgeStatusInfo.class);
        }
        return com_norsalix_art_model_DailyBadgeStatusInfo_type_converter;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public SaveGameDailyBadgeSharedPreferenceData parse(JsonParser jsonParser) throws IOException {
        SaveGameDailyBadgeSharedPreferenceData namesobj = new SaveGameDailyBadgeSharedPreferenceData();
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a field name and moves onto its value, then lets parseField consume it.
        // skipChildren then passes over any nested value that parseField left unread, such as an
        // object under an unknown key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(namesobj, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return namesobj;
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void parseField(SaveGameDailyBadgeSharedPreferenceData namesobj, String str, JsonParser jsonParser) throws IOException {
        if ("sp_daily_badge_status".equals(str)) {
            // A JSON null or any value that is not an array leaves this null, and null is what
            // gets stored.
            List<DailyBadgeStatusInfo> tempArray = null;
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<DailyBadgeStatusInfo> arrayList = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    arrayList.add(getcom_pixel_art_model_DailyBadgeStatusInfo_type_converter().parse(jsonParser));
                }
                tempArray = arrayList;
            }
            namesobj.setDailyBadgeStatusList(tempArray);
        }
    }

    @Override // com.bluelinelabs.logansquare.JsonMapper
    public void serialize(SaveGameDailyBadgeSharedPreferenceData namesobj, JsonGenerator generator, boolean include) throws IOException {
        if (include) {
            generator.writeStartObject();
        }
        // A null list writes no key at all, so the field is absent from the output rather than
        // null.
        List<DailyBadgeStatusInfo> loader = namesobj.getDailyBadgeStatusList();
        if (loader != null) {
            Iterator<DailyBadgeStatusInfo> it = JsonWriteHelper.startArrayField(generator, "sp_daily_badge_status", loader);
            while (it.hasNext()) {
                DailyBadgeStatusInfo element = it.next();
                if (element != null) {
                    // Null entries are dropped, so a list of three with one null serializes as two
                    // elements.
                    getcom_pixel_art_model_DailyBadgeStatusInfo_type_converter().serialize(element, (String) null, false, generator);
                }
            }
            generator.writeEndArray();
        }
        if (include) {
            generator.writeEndObject();
        }
    }
}
