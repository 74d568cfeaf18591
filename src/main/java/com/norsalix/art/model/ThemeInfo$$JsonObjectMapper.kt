/*
 * Converts ThemeInfo, a wrapper around one optional Theme, to and from JSON, and passes the nested
 * "theme" object to Theme's mapper. parse follows the same token walk as Theme's mapper. serialize
 * writes the "theme" key itself and lets the nested mapper write the inner object's braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ThemeInfo$$JsonObjectMapper` : JsonMapper<ThemeInfo>() {
    companion object {
        /**
         * Looked up once and shared by every parse and serialize call.
         */
        private val COM_PIXEL_ART_MODEL_THEME__JSONOBJECTMAPPER = LoganSquare.mapperFor<Theme>(Theme::class.java)
    }

    override fun parse(jsonParser: JsonParser): ThemeInfo? {
        val instance = ThemeInfo()
        if (jsonParser.currentToken() == null) {jsonParser.nextToken()}
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val _name = jsonParser.currentName()
            jsonParser.nextToken()
            parseField(instance, _name, jsonParser)
            // After the theme is parsed, the parser sits on its closing brace, so this skips
            // nothing; it only skips nested values under unknown keys.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ThemeInfo?, fieldName: String?, jsonParser: JsonParser) {
        if ("theme" == fieldName) {
            // The parser is on the value's first token here; a JSON null value makes the nested
            // parse return null, leaving theme null.
            instance!!.theme = COM_PIXEL_ART_MODEL_THEME__JSONOBJECTMAPPER.parse(jsonParser)
        }
    }

    override fun serialize(instance: ThemeInfo?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null theme leaves out the key instead of writing a JSON null.
        if (instance!!.theme != null) {
            jsonGenerator.writeFieldName("theme")
            // true makes the nested mapper write the inner braces, since only the field name has
            // been written here.
            COM_PIXEL_ART_MODEL_THEME__JSONOBJECTMAPPER.serialize(instance.theme, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
