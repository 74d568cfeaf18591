package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.JsonGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken;

import java.io.IOException;

public final class BadgeImageData$$JsonObjectMapper extends JsonMapper<BadgeImageData>
{
    @Override
    public final BadgeImageData parse(final JsonParser jsonParser) throws IOException {
        final BadgeImageData badgeImageData = new BadgeImageData();
        // A fresh parser has no current token yet, so it is advanced once before checking for an
        // object.
        if (jsonParser.n() == null) {
            jsonParser.h0();
        }
        // Anything other than an object is skipped and yields null rather than an empty instance.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0();
            return null;
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.i();
            // Moves from the field name onto its value before the value is read.
            jsonParser.h0();
            this.parseField(badgeImageData, fieldName, jsonParser);
            // Skips the rest of the value, so unknown fields and nested structures do not break
            // the loop.
            jsonParser.j0();
        }
        return badgeImageData;
    }
    
    @Override
    public final void parseField(final BadgeImageData badgeImageData, final String fieldName, final JsonParser jsonParser) throws IOException {
        if ("guide_gif".equals(fieldName)) {
            badgeImageData.setGuideGif(jsonParser.d0());
        }
        else if ("guide_img".equals(fieldName)) {
            badgeImageData.setGuideImg(jsonParser.d0());
        }
    }
    
    @Override
    public final void serialize(final BadgeImageData badgeImageData, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.b0();
        }
        // Null fields are left out of the output instead of being written as JSON null.
        if (badgeImageData.getGuideGif() != null) {
            jsonGenerator.d0("guide_gif", badgeImageData.getGuideGif());
        }
        if (badgeImageData.getGuideImg() != null) {
            jsonGenerator.d0("guide_img", badgeImageData.getGuideImg());
        }
        if (writeStartAndEnd) {
            jsonGenerator.s();
        }
    }
}
