package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

class `NewsReward$$JsonObjectMapper` : JsonMapper<NewsReward>() {

    override fun parse(jsonParser: JsonParser): NewsReward? {
        val instance = NewsReward()
        // When the parser has no current token yet, advance once so the START_OBJECT check sees
        // the first token.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Anything other than an object, such as null or an array, is skipped whole and yields
        // null.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            // Step from the field name onto its value before parseField reads it.
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            // Skips the rest of the current value, so an unknown or nested field does not break
            // the loop.
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(
        instance: NewsReward?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        if ("type".equals(fieldName)) {
            // Fields missing from the input keep the constructor defaults: type -1, value 0.
            instance!!.type = jsonParser.Q()
        } else if ("value".equals(fieldName)) {
            instance!!.value = jsonParser.Q()
        }
    }

    override fun serialize(
        instance: NewsReward,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // Both ints are always written, including the defaults.
        jsonGenerator.J(instance.type, "type")
        jsonGenerator.J(instance.value, "value")
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
