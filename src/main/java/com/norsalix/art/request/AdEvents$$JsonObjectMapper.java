/*
 * Converts AdEvents objects to and from JSON objects with snake_case keys, streaming through a
 * Jackson parser or generator. parse walks one object key by key and passes each value to
 * parseField, which assigns it to the matching field or leaves it unread. serialize writes only
 * the fields that are not null, between optional braces. Text fields are read with
 * getValueAsString, the id and location fields as Long, and timestamp as Double, matching the
 * field types declared on AdEvents.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class AdEvents$$JsonObjectMapper extends JsonMapper<AdEvents> {

    /**
     * Returns a new AdEvents for the object at the parser position, or null when that token does
     * not start an object; on success the parser is left on the closing brace.
     */
    @Override
    public AdEvents parse(JsonParser jsonParser) throws IOException {
        AdEvents instance = new AdEvents();
        // A fresh parser has no current token yet, so it must take one step before the type check.
        // A parser already positioned inside a larger document, such as on an array element, is
        // left where it is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // For a scalar such as 5, skipChildren does nothing and null is returned. For an array it
        // moves past the matching closing bracket, so a caller's loop can continue from there.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value and stores it. Keys may arrive in any order,
        // and a repeated key overwrites the earlier value.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Unknown keys are left unread by parseField. When such a value is an object or array,
            // this skips to its end so the next nextToken lands on a key rather than inside the
            // nested value; for scalars it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(AdEvents instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("ad_event_id".equals(fieldName)) {
            // getValueAsString(null) yields the text of a string token and the literal text of a
            // number or boolean, so {"ad_group_id": 42} stores "42". JSON null, objects and arrays
            // give null.
            instance.adEventId = jsonParser.getValueAsString(null);
        } else if ("ad_group_id".equals(fieldName)) {
            instance.adGroupId = jsonParser.getValueAsString(null);
        } else if ("ad_type".equals(fieldName)) {
            instance.adType = jsonParser.getValueAsString(null);
        } else if ("campaign_id".equals(fieldName)) {
            // An explicit JSON null keeps the field null. A string such as "42", or a number
            // beyond the long range, makes getLongValue throw, which aborts the whole parse.
            instance.campaignId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue();
        } else if ("campaign_name".equals(fieldName)) {
            instance.campaignName = jsonParser.getValueAsString(null);
        } else if ("campaign_type".equals(fieldName)) {
            instance.campaignType = jsonParser.getValueAsString(null);
        } else if ("conversion_metric".equals(fieldName)) {
            instance.conversionMetric = jsonParser.getValueAsString(null);
        } else if ("creative_id".equals(fieldName)) {
            instance.creativeId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue();
        } else if ("external_customer_id".equals(fieldName)) {
            instance.externalCustomerId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue();
        } else if ("interaction_type".equals(fieldName)) {
            instance.interactionType = jsonParser.getValueAsString(null);
        } else if ("keyword".equals(fieldName)) {
            instance.keyword = jsonParser.getValueAsString(null);
        } else if ("location".equals(fieldName)) {
            instance.location = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getLongValue();
        } else if ("match_type".equals(fieldName)) {
            instance.matchType = jsonParser.getValueAsString(null);
        } else if ("network_subtype".equals(fieldName)) {
            instance.networkSubtype = jsonParser.getValueAsString(null);
        } else if ("network_type".equals(fieldName)) {
            instance.networkType = jsonParser.getValueAsString(null);
        } else if ("placement".equals(fieldName)) {
            instance.placement = jsonParser.getValueAsString(null);
        } else if ("timestamp".equals(fieldName)) {
            // getDoubleValue also accepts integer tokens, so 1700 is stored as 1700.0.
            instance.timestamp = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getDoubleValue();
        } else if ("video_id".equals(fieldName)) {
            instance.videoId = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(AdEvents object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null fields are left out rather than written as JSON null, so parsing the output leaves
        // them null again.
        if (object.adEventId != null) {
            jsonGenerator.writeFieldName("ad_event_id");
            jsonGenerator.writeString(object.adEventId);
        }
        if (object.adGroupId != null) {
            jsonGenerator.writeFieldName("ad_group_id");
            jsonGenerator.writeString(object.adGroupId);
        }
        if (object.adType != null) {
            jsonGenerator.writeFieldName("ad_type");
            jsonGenerator.writeString(object.adType);
        }
        // The Long is unboxed and written as a JSON number, so it reads back through getLongValue
        // unchanged.
        if (object.campaignId != null) {
            jsonGenerator.writeFieldName("campaign_id");
            jsonGenerator.writeNumber(object.campaignId.longValue());
        }
        if (object.campaignName != null) {
            jsonGenerator.writeFieldName("campaign_name");
            jsonGenerator.writeString(object.campaignName);
        }
        if (object.campaignType != null) {
            jsonGenerator.writeFieldName("campaign_type");
            jsonGenerator.writeString(object.campaignType);
        }
        if (object.conversionMetric != null) {
            jsonGenerator.writeFieldName("conversion_metric");
            jsonGenerator.writeString(object.conversionMetric);
        }
        if (object.creativeId != null) {
            jsonGenerator.writeFieldName("creative_id");
            jsonGenerator.writeNumber(object.creativeId.longValue());
        }
        if (object.externalCustomerId != null) {
            jsonGenerator.writeFieldName("external_customer_id");
            jsonGenerator.writeNumber(object.externalCustomerId.longValue());
        }
        if (object.interactionType != null) {
            jsonGenerator.writeFieldName("interaction_type");
            jsonGenerator.writeString(object.interactionType);
        }
        if (object.keyword != null) {
            jsonGenerator.writeFieldName("keyword");
            jsonGenerator.writeString(object.keyword);
        }
        if (object.location != null) {
            jsonGenerator.writeFieldName("location");
            jsonGenerator.writeNumber(object.location.longValue());
        }
        if (object.matchType != null) {
            jsonGenerator.writeFieldName("match_type");
            jsonGenerator.writeString(object.matchType);
        }
        if (object.networkSubtype != null) {
            jsonGenerator.writeFieldName("network_subtype");
            jsonGenerator.writeString(object.networkSubtype);
        }
        if (object.networkType != null) {
            jsonGenerator.writeFieldName("network_type");
            jsonGenerator.writeString(object.networkType);
        }
        if (object.placement != null) {
            jsonGenerator.writeFieldName("placement");
            jsonGenerator.writeString(object.placement);
        }
        if (object.timestamp != null) {
            jsonGenerator.writeFieldName("timestamp");
            jsonGenerator.writeNumber(object.timestamp.doubleValue());
        }
        if (object.videoId != null) {
            jsonGenerator.writeFieldName("video_id");
            jsonGenerator.writeString(object.videoId);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
