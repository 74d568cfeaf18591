/*
 * Converts ColorPrice objects to and from JSON with a streaming Jackson parser and generator,
 * reading and writing the keys id and unit_price. parse first checks that it stands on an object,
 * then passes each key and its value to parseField, while serialize writes both fields and adds
 * the braces only when asked.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

class `ColorPrice$$JsonObjectMapper` : JsonMapper<ColorPrice>() {
    @Throws(IOException::class)
    override fun parse(jp: JsonParser): ColorPrice? {
        val instance = ColorPrice()
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // Skips any nested object or array that parseField did not read, so an unknown key
            // with structured content doesn't derail the loop.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        objectInstance: ColorPrice,
        fieldName: String?,
        jp: JsonParser
    ) {
        if ("id".equals(fieldName)) {
            // If the value can't be read as text, id falls back to "".
            objectInstance.id = jp.getValueAsString("")
        } else if ("unit_price".equals(fieldName)) {
            // If the value can't be read as a number, unit_price falls back to 0.
            objectInstance.unitPrice = jp.getValueAsInt()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        objectInstance: ColorPrice,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (objectInstance.id != null) {
            generator.writeStringField("id", objectInstance.id)
        }
        generator.writeNumberField("unit_price", objectInstance.unitPrice)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
