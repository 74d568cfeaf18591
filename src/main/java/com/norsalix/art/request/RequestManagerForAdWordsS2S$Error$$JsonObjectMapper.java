/*
 * Reads and writes RequestManagerForAdWordsS2S.Error as a JSON object with the keys errorCode and
 * errorMsg, using the same token walk as the other mappers here. parse steps through each key,
 * parseField stores the two known ones and skips the rest, and serialize writes them back.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public final class RequestManagerForAdWordsS2S$Error$$JsonObjectMapper extends JsonMapper<RequestManagerForAdWordsS2S.Error> {

    @Override
    public RequestManagerForAdWordsS2S.Error parse(JsonParser jsonParser) throws IOException {
        RequestManagerForAdWordsS2S.Error instance = new RequestManagerForAdWordsS2S.Error();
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
    public void parseField(RequestManagerForAdWordsS2S.Error instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A numeric string such as "7" is parsed to 7, and a float such as 3.9 is cut to 3.
        if ("errorCode".equals(fieldName)) {
            // errorCode is a primitive int, so when the key is absent it stays 0. A null or
            // non-numeric value also yields 0.
            instance.errorCode = jsonParser.getValueAsInt();
        } else if ("errorMsg".equals(fieldName)) {
            // Numbers are kept as their text, while JSON null leaves errorMsg null.
            instance.errorMsg = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(RequestManagerForAdWordsS2S.Error object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // errorCode is written even when it is 0, because a primitive has no absent state, so the
        // output always has this key; errorMsg is dropped when null.
        jsonGenerator.writeFieldName("errorCode");
        jsonGenerator.writeNumber(object.errorCode);
        if (object.errorMsg != null) {
            jsonGenerator.writeFieldName("errorMsg");
            jsonGenerator.writeString(object.errorMsg);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
