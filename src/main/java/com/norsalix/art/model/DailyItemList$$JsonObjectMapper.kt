package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/** Reads and writes one page of ColorApi.getDailyList: {"daily_list":[daily card...]}. */
class `DailyItemList$$JsonObjectMapper` : JsonMapper<DailyItemList>() {

    /**
     * This is looked up when this mapper is created and reused for every card of the page.
     */
    private val itemMapper: JsonMapper<DailyItem> = LoganSquare.mapperFor(DailyItem::class.java)

    override fun parse(jsonParser: JsonParser): DailyItemList? {
        val instance = DailyItemList()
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

    override fun parseField(instance: DailyItemList, fieldName: String?, jsonParser: JsonParser) {
        // Other keys are ignored. Without daily_list, the list keeps its emptyList default.
        if (fieldName == "daily_list") {
            val list = ArrayList<DailyItem>()
            // A value that is not an array gives an empty list. Cards that are not objects are
            // dropped.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    itemMapper.parse(jsonParser)?.let { list.add(it) }
                }
            }
            instance.dailyItemList = list
        }
    }

    override fun serialize(instance: DailyItemList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // daily_list is always written, as [] for an empty page, so the key is present in every
        // output.
        jsonGenerator.writeArrayFieldStart("daily_list")
        for (item in instance.dailyItemList) {
            itemMapper.serialize(item, jsonGenerator, true)
        }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
