/*
 * LoganSquare mapper that reads and writes BadgeImageData as a JSON object with two string fields,
 * "guide_gif" and "guide_img". parse walks the object's fields and hands each value to parseField,
 * which sets the matching property and ignores any other name. serialize writes only the
 * properties that are non-null.
 */
package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BadgeImageData$$JsonObjectMapper extends JsonMapper<BadgeImageData>
{
    @Override
    public final BadgeImageData parse(final JsonParser jsonParser) throws IOException {
        final BadgeImageData badgeImageData = new BadgeImageData();
        // A fresh parser has no current token yet, so it is advanced once to reach the start of
        // the object.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, is skipped whole and
        // yields null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            this.parseField(badgeImageData, fieldName, jsonParser);
            // After parseField, skipChildren steps over a nested object or array under an unknown
            // name, so the loop resumes at the next field name.
            jsonParser.skipChildren();
        }
        return badgeImageData;
    }
    
    @Override
    public final void parseField(final BadgeImageData badgeImageData, final String fieldName, final JsonParser jsonParser) throws IOException {
        if ("guide_gif".equals(fieldName)) {
            badgeImageData.setGuideGif(jsonParser.getValueAsString());
        }
        else if ("guide_img".equals(fieldName)) {
            badgeImageData.setGuideImg(jsonParser.getValueAsString());
        }
    }
    
    @Override
    public final void serialize(final BadgeImageData badgeImageData, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
        // writeStartAndEnd is false when the caller has already opened the enclosing object and
        // only wants these fields.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (badgeImageData.getGuideGif() != null) {
            jsonGenerator.writeStringField("guide_gif", badgeImageData.getGuideGif());
        }
        if (badgeImageData.getGuideImg() != null) {
            jsonGenerator.writeStringField("guide_img", badgeImageData.getGuideImg());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
