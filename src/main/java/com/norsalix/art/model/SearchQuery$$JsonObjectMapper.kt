/*
 * Reads and writes SearchQuery as a JSON object with a keywords string and a myWork string array.
 * parse walks the object key by key and lets parseField fill the matching property; serialize
 * writes keywords, then myWork, leaving out null elements.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import java.io.IOException

class `SearchQuery$$JsonObjectMapper` : JsonMapper<SearchQuery>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): SearchQuery? {
        val instance = SearchQuery()
        // With no current token yet, one step moves onto the opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Steps over nested values left unread, such as those of unknown keys.
                jsonParser.skipChildren()
            }
            return instance
        }
        jsonParser.skipChildren()
        return null
    }

    @Throws(IOException::class)
    override fun parseField(instance: SearchQuery, fieldName: String?, jsonParser: JsonParser) {
        when (fieldName) {
            "keywords" -> jsonParser.getValueAsString()?.let { instance.keywords = it }
            "myWork" -> if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list = ArrayList<String>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(jsonParser.getValueAsString())
                }
                // The new list replaces the old one, so if myWork appears twice only the last
                // array is kept.
                instance.myWork = list
            } else {
                // the list is non-null, so a non-array value is rejected
                throw NullPointerException("myWork")
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(obj: SearchQuery, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.keywords != null) {
            jsonGenerator.writeStringField("keywords", obj.keywords)
        }
        if (obj.myWork != null) {
            val list = obj.myWork
            val fieldName = "myWork"
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, fieldName, list)
            for (element in iterator) {
                // Null elements are left out, so a list of a, null and b is written as two
                // strings.
                if (element != null) {
                    jsonGenerator.writeString(element as String)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
