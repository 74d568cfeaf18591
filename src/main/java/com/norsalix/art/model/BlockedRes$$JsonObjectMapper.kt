/*
 * Converts BlockedRes to and from JSON, where the JSON key color_list carries a list of strings
 * stored in blockedList. No nested mapper is needed, because elements are read with
 * getValueAsString and written with writeString. Parsing uses the same opening-brace check and key
 * loop as the other mappers.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper

class `BlockedRes$$JsonObjectMapper` : JsonMapper<BlockedRes>() {
    override fun parse(parser: JsonParser): BlockedRes? {
        val instance = BlockedRes()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips nested content of keys that were not read, so the loop stays on key
            // boundaries.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(`object`: BlockedRes, fieldName: String, jsonParser: JsonParser) {
        if ("color_list" == fieldName) {
            // A non-array value, including null, becomes an empty list. Inside an array, a number
            // element such as 3 is kept as the text "3".
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val colorList = ArrayList<String>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    colorList.add(jsonParser.getValueAsString())
                }
                `object`.blockedList = colorList
            } else `object`.blockedList = emptyList()
        }
    }

    override fun serialize(date: BlockedRes, generator: JsonGenerator, serializeNullFields: Boolean) {
        if (serializeNullFields) generator.writeStartObject()
        if (date.blockedList != null) {
            val lightweightList =
                JsonWriteHelper.startArrayField(generator, "color_list", date.blockedList)
            for (pojo in lightweightList) {
                // Null strings are not written, so the output array can have fewer entries than
                // the list.
                val color = pojo as String?
                if (color != null) generator.writeString(color)
            }
            generator.writeEndArray()
        }
        if (serializeNullFields) generator.writeEndObject()
    }
}
