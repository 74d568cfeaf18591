/*
 * Streams SaveGameAchievementData to and from Jackson tokens for LoganSquare. parse walks the
 * top-level object and hands each key to parseField, which only acts on "achievements". Each array
 * element is read or written through the shared AchievementInfo mapper. serialize writes the key
 * only when the list is non-null.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.norsalix.art.database.entity.AchievementInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SaveGameAchievementData$$JsonObjectMapper extends JsonMapper<SaveGameAchievementData> {
    /**
     * Looked up once when the class loads and reused for every element in both directions.
     */
    private static final JsonMapper<AchievementInfo> ACHIEVEMENT_INFO_MAPPER = LoganSquare.mapperFor(AchievementInfo.class);

    @Override
    public SaveGameAchievementData parse(final JsonParser jsonParser) throws IOException {
        SaveGameAchievementData instance = new SaveGameAchievementData();
        // A fresh parser has no current token; advancing puts it on the first one, so top-level
        // and nested calls start alike.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }

        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Input that is not an object, such as JSON null or an array, is skipped entirely and
            // yields null rather than an instance.
            jsonParser.skipChildren();
            instance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                // Moves from the field name onto its value before parseField reads it.
                jsonParser.nextToken();
                this.parseField(instance, fieldName, jsonParser);
                // Skips any object or array value that parseField did not consume, such as an
                // unknown key's value, so the loop resumes at the next field name.
                jsonParser.skipChildren();
            }
        }

        return instance;
    }

    @Override
    public void parseField(SaveGameAchievementData instance, String fieldName, JsonParser jsonParser)
            throws IOException {
        if ("achievements".equals(fieldName)) {
            // Any non-array value, including JSON null, stores a null list rather than an empty
            // one.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<AchievementInfo> arrayList = new ArrayList<AchievementInfo>();

                while (true) {
                    JsonToken token = jsonParser.nextToken();
                    if (token == JsonToken.END_ARRAY) {
                        break;
                    }

                    // The nested parse starts on the element's own token; a JSON null element
                    // makes it return null, which is still added to the list.
                    AchievementInfo item = ACHIEVEMENT_INFO_MAPPER.parse(jsonParser);
                    arrayList.add(item);
                }
                instance.setAchievements(arrayList);
            } else {
                instance.setAchievements(null);
            }

        }
    }

    @Override
    public void serialize(SaveGameAchievementData instance, JsonGenerator generator, boolean flag) throws IOException {
        // flag false writes only the fields, for a caller that has already opened the enclosing
        // object.
        if (true == flag) {
            generator.writeStartObject();
        }

        List<AchievementInfo> achievements = instance.getAchievements();
        if (achievements != null) {
            generator.writeFieldName("achievements");
            generator.writeStartArray();
            for (AchievementInfo info : achievements) {
                // Null entries are dropped, so a list that was parsed with null elements is
                // written back shorter.
                if (info != null) {
                    ACHIEVEMENT_INFO_MAPPER.serialize(info, generator, true);
                }
            }

            generator.writeEndArray();
        }

        if (true == flag) {
            generator.writeEndObject();
        }
    }
}
