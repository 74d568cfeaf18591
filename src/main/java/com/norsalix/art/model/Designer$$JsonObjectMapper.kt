package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps Designer by the keys avatar, info and name, and writes them in that order.
 */
class `Designer$$JsonObjectMapper` : JsonMapper<Designer>() {

    override fun parse(jsonParser: JsonParser): Designer? {
        val instance = Designer()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Non-object input, such as JSON null, is skipped and returns null instead of throwing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // This steps over object or array values that parseField did not read, so nested
            // values do not shift the field loop.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: Designer?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        // Unmatched keys are ignored, so those properties stay null.
        if ("avatar".equals(fieldName)) {
            // parse always passes its own new instance, so the !! holds on that path.
            instance!!.avatar = jsonParser.getValueAsString(null)
        } else if ("info".equals(fieldName)) {
            instance!!.info = jsonParser.getValueAsString(null)
        } else if ("name".equals(fieldName)) {
            instance!!.name = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(
        instance: Designer,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null properties are left out.
        if (instance.avatar != null) {
            jsonGenerator.writeStringField("avatar", instance.avatar)
        }
        if (instance.info != null) {
            jsonGenerator.writeStringField("info", instance.info)
        }
        if (instance.name != null) {
            jsonGenerator.writeStringField("name", instance.name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
