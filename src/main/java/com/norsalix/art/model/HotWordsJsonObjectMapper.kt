package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * LoganSquare mapper of HotWords: "hot_list" holds {name, key} objects, read here into HotWord.
 */
class `HotWords$$JsonObjectMapper` : JsonMapper<HotWords>() {
    override fun parse(jsonParser: JsonParser): HotWords? {
        val instance = HotWords()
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

    /**
     * Any value of hot_list other than an array, JSON null included, stores an empty list, never
     * null.
     */
    override fun parseField(instance: HotWords, fieldName: String?, jsonParser: JsonParser) {
        if ("hot_list" != fieldName) {
            return
        }
        val list = ArrayList<HotWord>()
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            // Reads items while each element is an object; END_ARRAY ends the loop.
            while (jsonParser.nextToken() == JsonToken.START_OBJECT) {
                val word = HotWord()
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    val name = jsonParser.getCurrentName()
                    jsonParser.nextToken()
                    when (name) {
                        "name" -> word.name = jsonParser.getValueAsString("")
                        "key" -> word.key = jsonParser.getValueAsString("")
                    }
                    // Skips a nested value under an unknown item key so the loop stays on key
                    // boundaries.
                    jsonParser.skipChildren()
                }
                list.add(word)
            }
        }
        instance.hotWords = list
    }

    override fun serialize(instance: HotWords, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // hot_list is always written, as [] when there are no words.
        jsonGenerator.writeArrayFieldStart("hot_list")
        for (word in instance.hotWords) {
            jsonGenerator.writeStartObject()
            jsonGenerator.writeStringField("name", word.name)
            jsonGenerator.writeStringField("key", word.key)
            jsonGenerator.writeEndObject()
        }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
