/*
 * LoganSquare mapper for SaveGameAdTicketData with three numeric keys, ad_ticket_count, offset and
 * type. parse walks one object and routes each key to parseField, while serialize always writes
 * all three.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class SaveGameAdTicketData$$JsonObjectMapper extends JsonMapper<SaveGameAdTicketData> {
    @Override
    public SaveGameAdTicketData parse(JsonParser jsonParser) throws IOException {
        // Starts from the no-arg defaults (count 0, type 1, offset 0), and a key missing from the
        // JSON keeps its default.
        SaveGameAdTicketData instance = new SaveGameAdTicketData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }

        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Input that is not an object yields null instead of an instance.
            instance = null;
        } else {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                this.parseField(instance, fieldName, jsonParser);
                // Skips nested or unknown values so the loop lands on the next field name.
                jsonParser.skipChildren();
            }
        }

        return instance;
    }

    @Override
    public void parseField(SaveGameAdTicketData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ad_ticket_count".equals(fieldName)) {
            // Jackson coerces rather than failing: a numeric string such as "5" gives 5, and
            // values that cannot be converted give 0.
            instance.setAdTicketCount(jsonParser.getValueAsInt());
        } else if ("offset".equals(fieldName)) {
            instance.setOffset(jsonParser.getValueAsLong());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.getValueAsLong());
        }
    }

    @Override
    public void serialize(SaveGameAdTicketData instance, JsonGenerator generator, boolean flag) throws IOException {
        if (true == flag) {
            generator.writeStartObject();
        }

        // The fields are primitives, so all three are always written, zeros included.
        generator.writeNumberField("ad_ticket_count", instance.getAdTicketCount());
        generator.writeNumberField("offset", instance.getOffset());
        generator.writeNumberField("type", instance.getType());
        if (true == flag) {
            generator.writeEndObject();
        }
    }
}
