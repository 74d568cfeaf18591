/*
 * Reads and writes UserNum as JSON through Jackson's streaming parser and generator: parse walks
 * one object's fields and hands each value to parseField, and serialize emits the single num
 * field.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `UserNum$$JsonObjectMapper` : JsonMapper<UserNum>() {
    override fun parse(jsonParser: JsonParser): UserNum? {
        val result = UserNum()
        // A fresh parser has no current token, so it is advanced once onto the opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Non-object input is skipped whole and gives null, not an empty UserNum.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(result, fieldName, jsonParser)
            // Steps over nested values of unknown keys so the loop stays on field names.
            jsonParser.skipChildren()
        }
        return result
    }

    override fun parseField(
        result: UserNum,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("num" == fieldName) {
            result.num = jsonParser.getValueAsInt()
        }
    }

    override fun serialize(
        obj: UserNum,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("num", obj.num)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
