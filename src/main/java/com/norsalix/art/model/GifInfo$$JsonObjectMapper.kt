/*
 * Converts GifInfo to and from JSON under the LoganSquare JsonMapper contract. parse walks the
 * object's keys and passes each value to parseField, which maps known keys onto properties. The
 * nested "theme" object goes through a shared GifInfoTheme mapper in both directions.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

class `GifInfo$$JsonObjectMapper` : JsonMapper<GifInfo>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GifInfo? {
        val instance = GifInfo()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Any input that is not an object is skipped whole and yields null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val str: String? = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, str, jsonParser)
            // Skips nested content that parseField did not read, such as an unknown key holding an
            // object.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: GifInfo, str: String?, jsonParser: JsonParser) {
        // Unlisted keys are ignored; "type" and "priority" become 0 when the value can't be read
        // as an int ("abc" gives 0); "parent_key" and "url" read without a default, so a JSON null
        // or non-scalar there gives null, while the other string keys fall back to "".
        when (str) {
            "gif" -> instance.gifImg = jsonParser.getValueAsString("")
            "type" -> instance.gifType = jsonParser.getValueAsInt()
            "id" -> instance.id = jsonParser.getValueAsString("")
            "parent_key" -> instance.parentKey = jsonParser.getValueAsString()
            "priority" -> instance.priority = jsonParser.getValueAsInt()
            "reference_key" -> instance.referenceKey = jsonParser.getValueAsString("")
            "theme" -> instance.theme = gifInfoThemeMapper.parse(jsonParser)
            "title" -> instance.title = jsonParser.getValueAsString("")
            "url" -> instance.url = jsonParser.getValueAsString()
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: GifInfo, jsonGenerator: JsonGenerator, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.gifImg != null) {
            jsonGenerator.writeStringField("gif", instance.gifImg)
        }
        // The int fields are always written, even when 0, while string fields are written only
        // when non-null, so a null url round-trips as a missing key.
        jsonGenerator.writeNumberField("type", instance.gifType)
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        if (instance.parentKey != null) {
            jsonGenerator.writeStringField("parent_key", instance.parentKey)
        }
        jsonGenerator.writeNumberField("priority", instance.priority)
        if (instance.referenceKey != null) {
            jsonGenerator.writeStringField("reference_key", instance.referenceKey)
        }
        if (instance.theme != null) {
            // The theme is written as a nested object of its own under the "theme" key.
            jsonGenerator.writeFieldName("theme")
            gifInfoThemeMapper.serialize(instance.theme, jsonGenerator, true)
        }
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title)
        }
        if (instance.url != null) {
            jsonGenerator.writeStringField("url", instance.url)
        }
        if (writeStartEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Looked up once and shared by every GifInfo parse and serialize call.
         */
        private val gifInfoThemeMapper: JsonMapper<GifInfoTheme> = LoganSquare.mapperFor<GifInfoTheme>(GifInfoTheme::class.java)
    }
}
