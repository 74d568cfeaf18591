package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.JsonToken2;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.BaseGenerator;

import java.io.IOException;

/**
 * LoganSquare mapper for ad ticket save data.
 */
public final class SaveGameAdTicketData$$JsonObjectMapper extends JsonMapper<SaveGameAdTicketData> {
    @Override
    public SaveGameAdTicketData parse(JsonParser jsonParser) throws IOException {
        SaveGameAdTicketData instance = new SaveGameAdTicketData();
        if (jsonParser.n() == null) {
            jsonParser.h0();
        }

        // A non-object value is skipped and yields null.
        if (jsonParser.n() != JsonToken2.START_OBJECT) {
            jsonParser.j0();
            instance = null;
        } else {
            while (jsonParser.h0() != JsonToken2.END_OBJECT) {
                String fieldName = jsonParser.i();
                jsonParser.h0();
                this.parseField(instance, fieldName, jsonParser);
                jsonParser.j0();
            }
        }

        return instance;
    }

    @Override
    public void parseField(SaveGameAdTicketData instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ad_ticket_count".equals(fieldName)) {
            // Unknown field names are ignored, so extra JSON keys do no harm.
            instance.setAdTicketCount(jsonParser.Q());
        } else if ("offset".equals(fieldName)) {
            instance.setOffset(jsonParser.b0());
        } else if ("type".equals(fieldName)) {
            instance.setType(jsonParser.b0());
        }
    }

    @Override
    public void serialize(SaveGameAdTicketData instance, BaseGenerator generator, boolean flag) throws IOException {
        if (true == flag) {
            generator.writeStartObject();
        }

        // All three fields are always written, defaults included.
        generator.writeIntField(instance.getAdTicketCount(), "ad_ticket_count");
        generator.writeLongField(instance.getOffset(), "offset");
        generator.writeLongField(instance.getType(), "type");
        if (true == flag) {
            generator.writeEndObject();
        }
    }
}
