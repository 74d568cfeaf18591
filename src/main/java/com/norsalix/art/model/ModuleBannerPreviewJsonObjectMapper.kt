/*
 * Turns ModuleBannerPreview into JSON and back with Jackson streaming calls, and handles only the
 * preview_clean key. parse walks the object's fields and hands each one to parseField. serialize
 * writes the key only when it is set.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ModuleBannerPreview$$JsonObjectMapper` : JsonMapper<ModuleBannerPreview>() {
    override fun parse(jsonParser: JsonParser): ModuleBannerPreview? {
        val instance = ModuleBannerPreview()
        // An unstarted parser is moved to its first token so that the object check below sees real
        // input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // Any value that is not an object, such as null or an array, is skipped whole and
            // gives null.
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips whatever nested value parseField left unread, so an unknown key that holds an
            // object or array does not throw the loop off.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ModuleBannerPreview, fieldName: String?, jsonParser: JsonParser) {
        when(fieldName) {
            "preview_clean" -> {
                instance.previewClean = jsonParser.getValueAsString()
            }
        }
    }

    override fun serialize(
        instance: ModuleBannerPreview,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (instance.previewClean != null) {
            jsonGenerator.writeStringField("preview_clean", instance.previewClean)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
