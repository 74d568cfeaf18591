/*
 * Converts IabInfo to and from a five-key JSON object through LoganSquare's JsonMapper with
 * Jackson streaming. The record is keyed by sku_id rather than id. parse fills a default instance
 * from whichever keys appear, while serialize writes the two int fields always and the three
 * strings only when non-null.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class IabInfo$$JsonObjectMapper extends JsonMapper<IabInfo> {
    @Override
    public IabInfo parse(JsonParser jsonParser) throws IOException {
         IabInfo instance = new IabInfo();
         // The parser is advanced once if it has not produced a token yet.
         if ((jsonParser.getCurrentToken() == null)) {
             jsonParser.nextToken();
         }
         if ((jsonParser.getCurrentToken() != JsonToken.START_OBJECT)) {
             // A non-object value gives null instead of an instance.
             jsonParser.skipChildren();
             return null;
         }
         while ((jsonParser.nextToken() != JsonToken.END_OBJECT)) {
             String fieldName = jsonParser.getCurrentName();
             jsonParser.nextToken();
             parseField(instance, fieldName, jsonParser);
             // This skips a nested value that parseField left unread.
             jsonParser.skipChildren();
         }
         return instance;
    }

    @Override
    public void parseField(IabInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
         if ("auto_renewing".equals(fieldName)) {
             // auto_renewing is read as an int, so getValueAsInt turns a JSON true into 1 and
             // false into 0.
             instance.autoRenewing = jsonParser.getValueAsInt();
         } else if ("sku_id".equals(fieldName)) {
             instance.skuId = jsonParser.getValueAsString();
         } else if ("order_id".equals(fieldName)) {
             instance.orderId = jsonParser.getValueAsString();
         } else if ("purchase_state".equals(fieldName)) {
             instance.purchaseState = jsonParser.getValueAsInt();
         } else if ("purchase_token".equals(fieldName)) {
             // A JSON null or a non-scalar value gives null from getValueAsString.
             instance.purchaseToken = jsonParser.getValueAsString();
         }
    }

    @Override
    public void serialize(IabInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.writeStartObject();
         }
         // The ints appear in the output even when 0.
         jsonGenerator.writeNumberField("auto_renewing", object.autoRenewing);
         if (object.skuId != null) {
             jsonGenerator.writeStringField("sku_id", object.skuId);
         }
         if (object.orderId != null) {
             jsonGenerator.writeStringField("order_id", object.orderId);
         }
         jsonGenerator.writeNumberField("purchase_state", object.purchaseState);
         if (object.purchaseToken != null) {
             jsonGenerator.writeStringField("purchase_token", object.purchaseToken);
         }
         if (writeStartAndEnd) {
             jsonGenerator.writeEndObject();
         }
    }
}
