package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.ixvonix.lib.BaseGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken2;

import java.io.IOException;

/**
 * Maps IabInfo to and from JSON with keys "sku_id", "purchase_token", "auto_renewing",
 * "purchase_state" and "order_id".
 */
public final class IabInfo$$JsonObjectMapper extends JsonMapper<IabInfo> {
    @Override
    public IabInfo parse(JsonParser jsonParser) throws IOException {
         IabInfo instance = new IabInfo();
         if ((jsonParser.n() == null)) {
             jsonParser.h0();
         }
         // A non-object value is skipped whole and returns null.
         if ((jsonParser.n() != JsonToken2.START_OBJECT)) {
             jsonParser.j0();
             return null;
         }
         while ((jsonParser.h0() != JsonToken2.END_OBJECT)) {
             String fieldName = jsonParser.i();
             jsonParser.h0();
             parseField(instance, fieldName, jsonParser);
             // Skips any nested content left by the value so the loop resumes at the next field
             // name.
             jsonParser.j0();
         }
         return instance;
    }

    @Override
    public void parseField(IabInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
         // Names not listed here are ignored, and missing keys keep the constructor defaults.
         if ("auto_renewing".equals(fieldName)) {
             instance.autoRenewing = jsonParser.Q();
         } else if ("sku_id".equals(fieldName)) {
             instance.skuId = jsonParser.d0();
         } else if ("order_id".equals(fieldName)) {
             instance.orderId = jsonParser.d0();
         } else if ("purchase_state".equals(fieldName)) {
             instance.purchaseState = jsonParser.Q();
         } else if ("purchase_token".equals(fieldName)) {
             instance.purchaseToken = jsonParser.d0();
         }
    }

    @Override
    public void serialize(IabInfo object, BaseGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
         if (writeStartAndEnd) {
             jsonGenerator.b0();
         }
         jsonGenerator.J(object.autoRenewing, "auto_renewing");
         // Null strings are omitted, so they come back as defaults rather than null when parsed
         // again.
         if (object.skuId != null) {
             jsonGenerator.d0("sku_id", object.skuId);
         }
         if (object.orderId != null) {
             jsonGenerator.d0("order_id", object.orderId);
         }
         jsonGenerator.J(object.purchaseState, "purchase_state");
         if (object.purchaseToken != null) {
             jsonGenerator.d0("purchase_token", object.purchaseToken);
         }
         if (writeStartAndEnd) {
             jsonGenerator.s();
         }
    }
}
