/*
 * Converts S2SResponse to and from JSON, handing each element of the ad_events array to the
 * AdEvents mapper. parse walks the top-level object, parseField fills the two lists and the
 * boolean, and unknown keys are skipped. serialize writes the lists element by element, dropping
 * null elements, and always writes attributed.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class S2SResponse$$JsonObjectMapper extends JsonMapper<S2SResponse> {
    /**
     * Looked up once when this class is initialised and reused for every element in both
     * directions.
     */
    public static final JsonMapper<AdEvents> COM_PIXEL_ART_REQUEST_ADEVENTS__JSONOBJECTMAPPER = LoganSquare.mapperFor(AdEvents.class);

    @Override
    public S2SResponse parse(JsonParser jsonParser) throws IOException {
        S2SResponse instance = new S2SResponse();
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
    public void parseField(S2SResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        // For ad_events or errors, any value other than an array, JSON null included, throws and
        // ends the whole parse; a missing key leaves the default empty list.
        if ("ad_events".equals(fieldName)) {
            // a list field cannot be set to null
            if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
                Intrinsics.checkNotNullParameter(null, "<set-?>");
                throw null;
            }
            ArrayList<AdEvents> adEventsList = new ArrayList<AdEvents>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                // The element mapper is called with the parser already on the element's first
                // token. A non-object element such as 3 comes back null and is still added, so [3,
                // {}] gives a list holding null and an empty AdEvents.
                adEventsList.add(COM_PIXEL_ART_REQUEST_ADEVENTS__JSONOBJECTMAPPER.parse(jsonParser));
            }
            instance.adEvents = adEventsList;
        } else if ("attributed".equals(fieldName)) {
            // Only true or false tokens are accepted; JSON null or the string "true" makes
            // getBooleanValue throw.
            instance.attributed = jsonParser.getBooleanValue();
        } else if ("errors".equals(fieldName)) {
            if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
                Intrinsics.checkNotNullParameter(null, "<set-?>");
                throw null;
            }
            ArrayList<String> errorList = new ArrayList<String>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                // Numbers are kept as text and JSON null adds a null entry, so ["a", 1, null]
                // gives "a", "1", null.
                errorList.add(jsonParser.getValueAsString(null));
            }
            instance.errors = errorList;
        }
    }

    @Override
    public void serialize(S2SResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<AdEvents> adEvents = object.adEvents;
        if (adEvents != null) {
            jsonGenerator.writeFieldName("ad_events");
            jsonGenerator.writeStartArray();
            for (AdEvents element : adEvents) {
                // Null elements are skipped, so a list read from [3, {}] is written back as a
                // single object; a round trip does not keep the list length.
                if (element != null) {
                    COM_PIXEL_ART_REQUEST_ADEVENTS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // attributed is written unconditionally, because a primitive boolean has no missing state.
        boolean attributed = object.attributed;
        jsonGenerator.writeFieldName("attributed");
        jsonGenerator.writeBoolean(attributed);
        List<String> errors = object.errors;
        // A list still at its default empty value is written as an empty array, not left out.
        if (errors != null) {
            jsonGenerator.writeFieldName("errors");
            jsonGenerator.writeStartArray();
            for (String element : errors) {
                if (element != null) {
                    jsonGenerator.writeString(element);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
