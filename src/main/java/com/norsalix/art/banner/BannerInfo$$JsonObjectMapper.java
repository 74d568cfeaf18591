package com.norsalix.art.banner;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
public final class BannerInfo$$JsonObjectMapper extends JsonMapper<BannerInfo> {
    /**
     * Looked up once when the class loads and shared by every parse and serialize call.
     */
    private static final JsonMapper<BannerInfoTheme> THEME_MAPPER = LoganSquare.mapperFor(BannerInfoTheme.class);

    @Override
    public BannerInfo parse(JsonParser jsonParser) throws IOException {
        BannerInfo instance = new BannerInfo();
        // A fresh parser has no current token yet, so it is advanced once. A parser that an outer
        // mapper already positioned starts at its START_OBJECT.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object, such as null, an array or a scalar, is skipped whole and yields
        // null rather than an empty BannerInfo.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            // Moves from the field name onto its value before parseField reads it.
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any object or array that parseField did not consume, such as unknown
            // fields, so the loop lands on the next field name.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BannerInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("target".equals(fieldName)) {
            // getValueAsString(null) gives null for a JSON null or a non-scalar value, so such
            // fields stay null.
            instance.target = jsonParser.getValueAsString(null);
        } else if ("id".equals(fieldName)) {
            instance.id = jsonParser.getValueAsString(null);
        } else if ("type".equals(fieldName)) {
            // A value that cannot be read as an int gives 0, so a missing or bad type looks the
            // same as type 0.
            instance.type = jsonParser.getValueAsInt();
        } else if ("image_url".equals(fieldName)) {
            instance.imageUrl = jsonParser.getValueAsString(null);
        } else if ("event_id".equals(fieldName)) {
            instance.eventId = jsonParser.getValueAsString(null);
        } else if ("gif_url".equals(fieldName)) {
            instance.gifUrl = jsonParser.getValueAsString(null);
        } else if ("index".equals(fieldName)) {
            instance.index = jsonParser.getValueAsInt();
        } else if ("content".equals(fieldName)) {
            instance.content = jsonParser.getValueAsString(null);
        } else if ("action".equals(fieldName)) {
            instance.action = jsonParser.getValueAsString(null);
        } else if ("action_param".equals(fieldName)) {
            instance.actionParam = jsonParser.getValueAsString(null);
        } else if ("theme".equals(fieldName)) {
            // The theme mapper consumes the nested object itself, and a non-object theme becomes
            // null.
            instance.theme = THEME_MAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(BannerInfo instance, JsonGenerator jsonGenerator, boolean writeStartEnd) throws IOException {
        // With writeStartEnd false, an outer mapper can embed these fields in an object it has
        // already opened.
        if (writeStartEnd) {
            jsonGenerator.writeStartObject();
        }
        if (instance.target != null) {
            jsonGenerator.writeStringField("target", instance.target);
        }
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id);
        }
        // type and index are primitives, so they are always written, as 0 when unset. Null string
        // fields are left out, and parsing that output gives null for them again.
        jsonGenerator.writeNumberField("type", instance.type);
        if (instance.imageUrl != null) {
            jsonGenerator.writeStringField("image_url", instance.imageUrl);
        }
        if (instance.eventId != null) {
            jsonGenerator.writeStringField("event_id", instance.eventId);
        }
        if (instance.gifUrl != null) {
            jsonGenerator.writeStringField("gif_url", instance.gifUrl);
        }
        jsonGenerator.writeNumberField("index", instance.index);
        if (instance.content != null) {
            jsonGenerator.writeStringField("content", instance.content);
        }
        if (instance.action != null) {
            jsonGenerator.writeStringField("action", instance.action);
        }
        if (instance.actionParam != null) {
            jsonGenerator.writeStringField("action_param", instance.actionParam);
        }
        if (instance.theme != null) {
            jsonGenerator.writeFieldName("theme");
            // True makes the nested theme write its own braces.
            THEME_MAPPER.serialize(instance.theme, jsonGenerator, true);
        }
        if (writeStartEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
