package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * LoganSquare mapper of RankingItem: key, name, comment, banner and update_time; icon is not sent.
 */
class `RankingItem$$JsonObjectMapper` : JsonMapper<RankingItem>() {
    /**
     * Reading a top-level value starts with no current token, so one step moves onto it. Input
     * that is not an object, such as JSON null or an array, is skipped whole and yields null
     * rather than an item.
     */
    override fun parse(jsonParser: JsonParser): RankingItem? {
        val instance = RankingItem()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads a key, moves onto its value and hands it to parseField. skipChildren
        // then passes over any object or array value that parseField did not read, so the next
        // pass starts at a key.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: RankingItem, fieldName: String?, jsonParser: JsonParser) {
        // Unknown keys are ignored. Numbers and booleans come back as their text; null, objects
        // and arrays give null.
        when (fieldName) {
            "key" -> instance.key = jsonParser.getValueAsString(null)
            "name" -> instance.name = jsonParser.getValueAsString(null)
            "comment" -> instance.comment = jsonParser.getValueAsString(null)
            "banner" -> instance.banner = jsonParser.getValueAsString(null)
            "update_time" -> instance.updateTime = jsonParser.getValueAsString(null)
        }
    }

    override fun serialize(instance: RankingItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null fields are left out, so reading the output back gives null again. icon is never
        // written.
        instance.key?.let { jsonGenerator.writeStringField("key", it) }
        instance.name?.let { jsonGenerator.writeStringField("name", it) }
        instance.comment?.let { jsonGenerator.writeStringField("comment", it) }
        instance.banner?.let { jsonGenerator.writeStringField("banner", it) }
        instance.updateTime?.let { jsonGenerator.writeStringField("update_time", it) }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
