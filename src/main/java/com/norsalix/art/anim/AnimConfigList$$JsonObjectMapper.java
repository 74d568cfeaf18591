/*
 * Reads and writes AnimConfigList as JSON with keys height, layers, version and width, delegating
 * each layer to the AnimConfig mapper. parse walks one object, sends each key to parseField and
 * ignores unknown keys. Absent keys therefore keep the constructor defaults of version 1 and a
 * 2048 by 2048 size. serialize writes the four keys in alphabetical order, with its flag
 * controlling the enclosing braces.
 */
package com.norsalix.art.anim;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.ixvonix.lib.JsonWriteHelper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AnimConfigList$$JsonObjectMapper extends JsonMapper<AnimConfigList> {
    /**
     * Looked up once from LoganSquare and shared for parsing and writing every layer.
     */
    private static final JsonMapper<AnimConfig> ANIM_CONFIG_MAPPER = LoganSquare.mapperFor(AnimConfig.class);

    @Override
    public AnimConfigList parse(JsonParser jsonParser) throws IOException {
        AnimConfigList animConfigList = new AnimConfigList();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but a JSON object, including null, is skipped and returns null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(animConfigList, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return animConfigList;
    }

    @Override
    public void parseField(AnimConfigList animConfigList, String str, JsonParser jsonParser) throws IOException {
        if ("height".equals(str)) {
            animConfigList.height = jsonParser.getValueAsInt();
        } else if ("layers".equals(str)) {
            if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
                // layers must not be null, so anything other than an array is rejected
                Intrinsics.checkNotNullParameter(null, "<set-?>");
                throw null;
            }
            ArrayList<AnimConfig> list = new ArrayList<>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                // A layer that is not an object, such as null, is added as a null entry because
                // the nested parse returns null.
                list.add(ANIM_CONFIG_MAPPER.parse(jsonParser));
            }
            animConfigList.layers = list;
        } else if ("version".equals(str)) {
            animConfigList.version = jsonParser.getValueAsInt();
        } else if ("width".equals(str)) {
            animConfigList.width = jsonParser.getValueAsInt();
        }
    }

    @Override
    public void serialize(AnimConfigList animConfigList, JsonGenerator baseGenerator, boolean z) throws IOException {
        if (z) {
            baseGenerator.writeStartObject();
        }
        // height, version and width are always written as numbers, even when they hold the
        // defaults.
        baseGenerator.writeNumberField("height", animConfigList.height);
        List<AnimConfig> layers = animConfigList.layers;
        if (layers != null) {
            Iterator iterator = JsonWriteHelper.startArrayField(baseGenerator, "layers", layers);
            while (iterator.hasNext()) {
                AnimConfig animConfig = (AnimConfig) iterator.next();
                // Null layers are skipped, so a list holding a null parsed layer writes back
                // shorter; each written layer gets its own braces because true is passed.
                if (animConfig != null) {
                    ANIM_CONFIG_MAPPER.serialize(animConfig, baseGenerator, true);
                }
            }
            baseGenerator.writeEndArray();
        }
        baseGenerator.writeNumberField("version", animConfigList.version);
        baseGenerator.writeNumberField("width", animConfigList.width);
        if (z) {
            baseGenerator.writeEndObject();
        }
    }
}
