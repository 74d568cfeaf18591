package com.norsalix.art.banner;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
public final class BannerInfoTheme$$JsonObjectMapper extends JsonMapper<BannerInfoTheme> {
    @Override
    public BannerInfoTheme parse(JsonParser jsonParser) throws IOException {
        // The instance is created before the token check but is returned only when the input is an
        // object.
        BannerInfoTheme instance = new BannerInfoTheme();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(BannerInfoTheme instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Keys must match exactly, and unknown keys are ignored. getValueAsString(null) gives null
        // for JSON null, objects and arrays, and gives the text of numbers and booleans.
        if ("theme_id".equals(fieldName)) {
            instance.themeId = jsonParser.getValueAsString(null);
        } else if ("title".equals(fieldName)) {
            instance.title = jsonParser.getValueAsString(null);
        } else if ("image_url".equals(fieldName)) {
            instance.imageUrl = jsonParser.getValueAsString(null);
        } else if ("primary_color".equals(fieldName)) {
            instance.primaryColor = jsonParser.getValueAsString(null);
        } else if ("secondary_color".equals(fieldName)) {
            instance.secondaryColor = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(BannerInfoTheme instance, JsonGenerator jsonGenerator, boolean writeStartEnd) throws IOException {
        // Passing false lets the caller write these fields into an object it has already opened.
        if (writeStartEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are omitted, so a round trip does not turn missing keys into explicit nulls.
        if (instance.themeId != null) {
            jsonGenerator.writeStringField("theme_id", instance.themeId);
        }
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title);
        }
        if (instance.imageUrl != null) {
            jsonGenerator.writeStringField("image_url", instance.imageUrl);
        }
        if (instance.primaryColor != null) {
            jsonGenerator.writeStringField("primary_color", instance.primaryColor);
        }
        if (instance.secondaryColor != null) {
            jsonGenerator.writeStringField("secondary_color", instance.secondaryColor);
        }
        if (writeStartEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
