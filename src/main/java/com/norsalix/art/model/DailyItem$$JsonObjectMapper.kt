package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/** Reads and writes one daily card of ColorApi.getDailyList (the fields DailyItem names). */
class `DailyItem$$JsonObjectMapper` : JsonMapper<DailyItem>() {

    /**
     * This is looked up when this mapper is created and reused for every task_list element.
     */
    private val briefMapper: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    override fun parse(jsonParser: JsonParser): DailyItem? {
        val instance = DailyItem()
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: DailyItem, fieldName: String?, jsonParser: JsonParser) {
        // valueAsInt gives 0 for JSON null, for non-numeric text and for objects and arrays. tag,
        // layout and item_total then read as 0, the same as when their key is missing.
        when (fieldName) {
            "key" -> instance.key = jsonParser.getValueAsString(null)
            "tag" -> instance.tag = jsonParser.valueAsInt
            "brief" -> instance.brief = jsonParser.getValueAsString(null)
            "description" -> instance.description = jsonParser.getValueAsString(null)
            "layout" -> instance.layout = jsonParser.valueAsInt
            "item_total" -> instance.itemTotal = jsonParser.valueAsInt
            "task_list" -> {
                // A task_list that is not an array gives an empty list. Elements that are not
                // objects are dropped.
                val list = ArrayList<PaintingTaskBrief>()
                if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        briefMapper.parse(jsonParser)?.let { list.add(it) }
                    }
                }
                instance.taskList = list
            }
        }
    }

    override fun serialize(instance: DailyItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null texts are left out, while the numbers are always written. A card that was parsed
        // without tag therefore writes "tag":0.
        instance.key?.let { jsonGenerator.writeStringField("key", it) }
        jsonGenerator.writeNumberField("tag", instance.tag)
        instance.brief?.let { jsonGenerator.writeStringField("brief", it) }
        instance.description?.let { jsonGenerator.writeStringField("description", it) }
        jsonGenerator.writeNumberField("layout", instance.layout)
        jsonGenerator.writeNumberField("item_total", instance.itemTotal)
        // task_list is always written, as [] when it is empty.
        jsonGenerator.writeArrayFieldStart("task_list")
        for (brief in instance.taskList) {
            briefMapper.serialize(brief, jsonGenerator, true)
        }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
