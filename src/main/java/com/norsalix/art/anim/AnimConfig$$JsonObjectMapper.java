/*
 * Reads and writes AnimConfig as JSON with single-letter keys: i for index, n for name, r for
 * pathInfo and s for the section list. parse walks one object and hands each key to parseField,
 * which leaves unknown keys unset, so missing fields keep the defaults from the AnimConfig
 * constructor. serialize writes the same keys, and its flag decides whether it adds the
 * surrounding braces, so a caller can embed the fields in an outer object.
 */
package com.norsalix.art.anim;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.ixvonix.lib.JsonWriteHelper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AnimConfig$$JsonObjectMapper extends JsonMapper<AnimConfig> {
    @Override
    public AnimConfig parse(JsonParser jsonParser) throws IOException {
        AnimConfig animConfig = new AnimConfig();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as a JSON null or a number, is skipped and yields null
        // instead of a config.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(animConfig, fieldName, jsonParser);
            // Skips the value of an unknown key if it is an object or array; for scalars and for
            // an already consumed s array this does nothing.
            jsonParser.skipChildren();
        }
        return animConfig;
    }

    @Override
    public void parseField(AnimConfig animConfig, String str, JsonParser jsonParser) throws IOException {
        if ("i".equals(str)) {
            animConfig.index = jsonParser.getValueAsInt();
        } else if ("n".equals(str)) {
            animConfig.name = jsonParser.getValueAsString();
        } else if ("r".equals(str)) {
            animConfig.pathInfo = jsonParser.getValueAsString();
        } else if ("s".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
                // section must not be null, so anything other than an array is rejected
                Intrinsics.checkNotNullParameter(null, "<set-?>");
                throw null;
            }
            ArrayList<Integer> list = new ArrayList<>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                // A JSON null inside the array is kept as a null entry, so [1, null, 2] gives a
                // three-element list.
                list.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
            }
            animConfig.section = list;
        }
    }

    @Override
    public void serialize(AnimConfig animConfig, JsonGenerator baseGenerator, boolean z) throws IOException {
        if (z) {
            baseGenerator.writeStartObject();
        }
        // index is always written, even at its default of -1, while name and pathInfo are left out
        // when null.
        baseGenerator.writeNumberField("i", animConfig.index);
        String name = animConfig.name;
        if (name != null) {
            baseGenerator.writeStringField("n", name);
        }
        String pathInfo = animConfig.pathInfo;
        if (pathInfo != null) {
            baseGenerator.writeStringField("r", pathInfo);
        }
        List<Integer> section = animConfig.section;
        if (section != null) {
            Iterator iterator = JsonWriteHelper.startArrayField(baseGenerator, "s", section);
            while (iterator.hasNext()) {
                Integer num = (Integer) iterator.next();
                // Null entries are dropped, so a section of [1, null, 2] is written as [1, 2] and
                // does not round-trip exactly.
                if (num != null) {
                    baseGenerator.writeNumber(num);
                }
            }
            baseGenerator.writeEndArray();
        }
        if (z) {
            baseGenerator.writeEndObject();
        }
    }
}
