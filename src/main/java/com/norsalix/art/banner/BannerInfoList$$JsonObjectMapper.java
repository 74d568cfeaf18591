package com.norsalix.art.banner;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
public final class BannerInfoList$$JsonObjectMapper extends JsonMapper<BannerInfoList> {
    /**
     * This is looked up once, when the class loads, and reused for every element of banner_list.
     */
    private static final JsonMapper<BannerInfo> BANNER_MAPPER = LoganSquare.mapperFor(BannerInfo.class);

    @Override
    public BannerInfoList parse(JsonParser jsonParser) throws IOException {
        BannerInfoList instance = new BannerInfoList();
        // A fresh parser has no current token yet. Advancing once lets parse start either from a
        // new parser or from a parser already on the value.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Input that is not an object, such as JSON null or an array, is skipped whole and yields
        // null rather than an empty list.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // This moves from the field name to its value, so parseField reads the value and not
            // the name.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // This steps over any object or array that parseField left unread, such as the value
            // of an unknown key. It does nothing when parseField already consumed the value,
            // because the parser then sits on an end token.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BannerInfoList instance, String fieldName, JsonParser jsonParser) throws IOException {
        if (!"banner_list".equals(fieldName)) {
            return;
        }
        // A banner_list that is not an array, JSON null included, gives an empty list and never
        // null.
        List<BannerInfo> list = new ArrayList<>();
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                BannerInfo info = BANNER_MAPPER.parse(jsonParser);
                // Elements that are not objects parse to null and are dropped. For example, [{…},
                // null, {…}] keeps two banners.
                if (info != null) {
                    list.add(info);
                }
            }
        }
        instance.bannerInfos = list;
    }

    @Override
    public void serialize(BannerInfoList instance, JsonGenerator jsonGenerator, boolean writeStartEnd) throws IOException {
        if (writeStartEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null list writes no banner_list key at all. An empty list writes [].
        if (instance.bannerInfos != null) {
            jsonGenerator.writeArrayFieldStart("banner_list");
            for (BannerInfo info : instance.bannerInfos) {
                if (info != null) {
                    // Null entries are left out of the written array.
                    BANNER_MAPPER.serialize(info, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
