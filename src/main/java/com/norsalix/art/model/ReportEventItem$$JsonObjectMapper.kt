/*
 * Reads and writes ReportEventItem as a JSON object with the short keys c, f, sh, s and v, one per
 * counter. parse moves onto the object and hands each value to parseField, which picks the counter
 * by key; serialize writes all five in a fixed order. Both sides go through the single Conv held
 * in the companion, so every call shares it.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ReportEventItem$$JsonObjectMapper` : JsonMapper<ReportEventItem>() {
    companion object {
        @JvmField
        val COM_PIXEL_ART_MODEL_CONV = Conv()
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): ReportEventItem? {
        val instance = ReportEventItem()
        // A parser not yet advanced has no current token, so one step reaches the opening brace; a
        // parser already on a nested object is used as it stands.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // skipChildren steps over any object or array left unread, such as the value of an
                // unknown key, so the loop stays on field boundaries.
                jsonParser.skipChildren()
            }
            return instance
        }
        // Any other value, for example an array, is skipped whole and gives null.
        jsonParser.skipChildren()
        return null
    }

    @Throws(IOException::class)
    override fun parseField(instance: ReportEventItem, fieldName: String?, jsonParser: JsonParser) {
        when (fieldName) {
            "c" -> instance.click = COM_PIXEL_ART_MODEL_CONV.parse(jsonParser)
            "f" -> instance.finish = COM_PIXEL_ART_MODEL_CONV.parse(jsonParser)
            "sh" -> instance.share = COM_PIXEL_ART_MODEL_CONV.parse(jsonParser)
            "s" -> instance.show = COM_PIXEL_ART_MODEL_CONV.parse(jsonParser)
            "v" -> instance.view = COM_PIXEL_ART_MODEL_CONV.parse(jsonParser)
        }
    }

    @Throws(IOException::class)
    override fun serialize(obj: ReportEventItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val converter = COM_PIXEL_ART_MODEL_CONV
        // All five counters are written, zeros included, since the Int fields cannot be null.
        converter.serialize(obj.click, "c", true, jsonGenerator)
        converter.serialize(obj.finish, "f", true, jsonGenerator)
        converter.serialize(obj.share, "sh", true, jsonGenerator)
        converter.serialize(obj.show, "s", true, jsonGenerator)
        converter.serialize(obj.view, "v", true, jsonGenerator)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
