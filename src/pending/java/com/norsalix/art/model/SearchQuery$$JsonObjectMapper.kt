package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Hand-written mapper for SearchQuery: keywords as a string, hot_words as an array of strings.
 */
class `SearchQuery$$JsonObjectMapper` : JsonMapper<SearchQuery>() {

    override fun parse(jsonParser: JsonParser): SearchQuery? {
        val instance = SearchQuery()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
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

    override fun parseField(instance: SearchQuery, fieldName: String?, jsonParser: JsonParser) {
        if ("keywords" == fieldName) {
            instance.keywords = jsonParser.getValueAsString(null) ?: ""
        } else if ("hot_words" == fieldName) {
            val words = ArrayList<String>()
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    jsonParser.getValueAsString(null)?.let { words.add(it) }
                }
            }
            instance.hotWords = words
        }
    }

    override fun serialize(instance: SearchQuery, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        generator.writeStringField("keywords", instance.keywords)
        generator.writeFieldName("hot_words")
        generator.writeStartArray()
        for (word in instance.hotWords) {
            generator.writeString(word)
        }
        generator.writeEndArray()
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
