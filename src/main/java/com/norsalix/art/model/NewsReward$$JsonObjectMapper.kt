/*
 * Reads and writes NewsReward as a flat JSON object with integer fields type and value. parse
 * walks the object's fields and hands each to parseField, and serialize writes both numbers;
 * isAlreadyGet is neither read nor written.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NewsReward$$JsonObjectMapper` : JsonMapper<NewsReward>() {

    override fun parse(jsonParser: JsonParser): NewsReward? {
        val instance = NewsReward()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // A root that is not an object, such as an array or a scalar, is skipped whole and yields
        // null instead of a NewsReward.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skipping an object or array value that parseField ignored leaves the parser on that
            // value's last token, so the next nextToken reaches the following field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: NewsReward?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        if ("type".equals(fieldName)) {
            instance!!.type = jsonParser.getValueAsInt()
        } else if ("value".equals(fieldName)) {
            instance!!.value = jsonParser.getValueAsInt()
        }
    }

    override fun serialize(
        instance: NewsReward,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("type", instance.type)
        jsonGenerator.writeNumberField("value", instance.value)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
