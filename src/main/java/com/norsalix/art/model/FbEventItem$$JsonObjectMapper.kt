package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps FbEventItem to and from JSON. All six fields are non-null strings, so serialize writes
 * every key, empty ones included.
 */
class `FbEventItem$$JsonObjectMapper` : JsonMapper<FbEventItem>() {

    override fun parse(jsonParser: JsonParser): FbEventItem? {
        val instance = FbEventItem()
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
            // Skips an object or array value, which parseField leaves in place when
            // getValueAsString gives null.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        instance: FbEventItem?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        // Unmatched keys and null values leave the empty-string defaults.
        val value = jsonParser.getValueAsString(null) ?: return
        // parse always passes a non-null instance, which the !! relies on.
        when (fieldName) {
            "key" -> instance!!.key = value
            "brief" -> instance!!.brief = value
            "description" -> instance!!.description = value
            "img" -> instance!!.img = value
            "link" -> instance!!.link = value
            "button_text" -> instance!!.button_text = value
        }
    }

    override fun serialize(
        instance: FbEventItem,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Keys come out in alphabetical order, not declaration order; parse matches keys by name,
        // so the order does not matter to it.
        jsonGenerator.writeStringField("brief", instance.brief)
        jsonGenerator.writeStringField("button_text", instance.button_text)
        jsonGenerator.writeStringField("description", instance.description)
        jsonGenerator.writeStringField("img", instance.img)
        jsonGenerator.writeStringField("key", instance.key)
        jsonGenerator.writeStringField("link", instance.link)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
