/*
 * Maps DeepLinkInfo to and from JSON for LoganSquare using Jackson's streaming parser. parse walks
 * one object token by token and hands each value to parseField, which matches five known keys onto
 * the setters. serialize writes those same five keys back.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeepLinkInfo$$JsonObjectMapper extends JsonMapper<DeepLinkInfo> {
    @Override
    public DeepLinkInfo parse(final JsonParser jsonParser) throws IOException {
        final DeepLinkInfo deepLinkInfo = new DeepLinkInfo();
        // A parser that has not been advanced yet has no current token, so it is moved to the
        // first one before the object check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any other top-level token, such as an array or a scalar, is skipped whole, and null is
        // returned instead of the new object.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            // Moves from the field name to its value so that parseField sees the value token.
            jsonParser.nextToken();
            this.parseField(deepLinkInfo, fieldName, jsonParser);
            // skipChildren jumps past any nested object or array value, so the next nextToken
            // lands on the following field name; for scalar values it does nothing.
            jsonParser.skipChildren();
        }
        return deepLinkInfo;
    }

    @Override
    public void parseField(final DeepLinkInfo deepLinkInfo, final String fieldName, final JsonParser jsonParser) throws IOException {
        // Unknown names are ignored. A JSON null is skipped so the field keeps its default.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            return;
        }
        if ("cardKey".equals(fieldName)) {
            // getValueAsString also returns the text form of number and boolean values.
            deepLinkInfo.setCardKey(jsonParser.getValueAsString());
        }
        else if ("catKey".equals(fieldName)) {
            deepLinkInfo.setCatKey(jsonParser.getValueAsString());
        }
        else if ("eventKey".equals(fieldName)) {
            deepLinkInfo.setEventKey(jsonParser.getValueAsString());
        }
        else if ("postKey".equals(fieldName)) {
            deepLinkInfo.setPostKey(jsonParser.getValueAsString());
        }
        else if ("targetPage".equals(fieldName)) {
            deepLinkInfo.setTargetPage(jsonParser.getValueAsString());
        }
    }

    @Override
    public void serialize(final DeepLinkInfo deepLinkInfo, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
        // Passing false writes only the fields, so a caller can emit them inside an object it has
        // already opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // The fields start as empty strings, which are written as ""; only a null value leaves a
        // key out.
        if (deepLinkInfo.getCardKey() != null) {
            jsonGenerator.writeStringField("cardKey", deepLinkInfo.getCardKey());
        }
        if (deepLinkInfo.getCatKey() != null) {
            jsonGenerator.writeStringField("catKey", deepLinkInfo.getCatKey());
        }
        if (deepLinkInfo.getEventKey() != null) {
            jsonGenerator.writeStringField("eventKey", deepLinkInfo.getEventKey());
        }
        if (deepLinkInfo.getPostKey() != null) {
            jsonGenerator.writeStringField("postKey", deepLinkInfo.getPostKey());
        }
        if (deepLinkInfo.getTargetPage() != null) {
            jsonGenerator.writeStringField("targetPage", deepLinkInfo.getTargetPage());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
