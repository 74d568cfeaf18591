/*
 * Reads and writes Owner as a JSON object of three strings, avatar, id and name. parse steps
 * through the object's fields and passes each value to parseField, skipping nested values and
 * unknown names; serialize writes the fields in a fixed order inside an optional pair of braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Owner$$JsonObjectMapper` : JsonMapper<Owner>() {

    override fun parse(jsonParser: JsonParser): Owner? {
        val instance = Owner()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything but an object at the root is skipped and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: Owner?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        if ("avatar".equals(fieldName)) {
            // Passing the current avatar as fallback means a JSON null or a nested object or array
            // keeps the empty-string default, while numbers and booleans come back as their text.
            instance!!.avatar = jsonParser.getValueAsString(instance.avatar)
        } else if ("id".equals(fieldName)) {
            instance!!.id = jsonParser.getValueAsString(instance.id)
        } else if ("name".equals(fieldName)) {
            instance!!.name = jsonParser.getValueAsString(instance.name)
        }
    }

    override fun serialize(
        instance: Owner,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false the caller must already have opened an object, and the
        // fields are written into it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.avatar != null) {
            jsonGenerator.writeStringField("avatar", instance.avatar)
        }
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        if (instance.name != null) {
            jsonGenerator.writeStringField("name", instance.name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
