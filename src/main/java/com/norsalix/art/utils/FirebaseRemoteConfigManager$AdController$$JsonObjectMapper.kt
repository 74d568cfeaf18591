/*
 * Converts FirebaseRemoteConfigManager.AdController to and from JSON with the Jackson streaming
 * API used by LoganSquare. parse checks for an opening object, then loops over field names, moving
 * the parser onto each value before parseField reads it. serialize writes all three fields, adding
 * the object braces only when writeStartAndEnd is set, so a caller can embed the fields in an
 * enclosing object.
 */
package com.norsalix.art.utils

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `FirebaseRemoteConfigManager$AdController$$JsonObjectMapper` :
    JsonMapper<FirebaseRemoteConfigManager.AdController>() {
    override fun parse(jsonParser: JsonParser): FirebaseRemoteConfigManager.AdController? {
        val result = FirebaseRemoteConfigManager.AdController()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(result, fieldName, jsonParser)
            // Skipping children after each field consumes nested values of unknown keys, keeping
            // nextToken on field names.
            jsonParser.skipChildren()
        }
        return result
    }

    override fun parseField(
        result: FirebaseRemoteConfigManager.AdController,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        // Keys not listed here are ignored; getValueAsLong and getValueAsBoolean coerce mismatched
        // value types rather than throw.
        if ("freq" == fieldName) {
            result.freq = jsonParser.getValueAsLong()
        } else if ("repeat" == fieldName) {
            result.repeat = jsonParser.getValueAsBoolean()
        } else if ("show_at_first_time" == fieldName) {
            result.showAtFirstTime = jsonParser.getValueAsBoolean()
        }
    }

    override fun serialize(
        obj: FirebaseRemoteConfigManager.AdController,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("freq", obj.freq)
        jsonGenerator.writeBooleanField("repeat", obj.repeat)
        jsonGenerator.writeBooleanField("show_at_first_time", obj.showAtFirstTime)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
