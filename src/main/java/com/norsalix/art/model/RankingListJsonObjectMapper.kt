package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * LoganSquare mapper of RankingList: the leaderboards under "leaderboard_list".
 */
class `RankingList$$JsonObjectMapper` : JsonMapper<RankingList>() {
    companion object {
        /**
         * Looked up once and shared by every parse and serialize.
         */
        private val ITEM_MAPPER = LoganSquare.mapperFor(RankingItem::class.java)
    }

    /**
     * Same walk as RankingItem's mapper: a non-object value gives null, and unread nested values
     * are skipped.
     */
    override fun parse(jsonParser: JsonParser): RankingList? {
        val instance = RankingList()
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

    override fun parseField(instance: RankingList, fieldName: String?, jsonParser: JsonParser) {
        if ("leaderboard_list" == fieldName) {
            // The key always replaces the list, even when its value is null.
            val list = ArrayList<RankingItem>()
            // A non-array value leaves the list empty, its default.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The item mapper starts on the element's first token and ends on its close. A
                    // non-object element gives null and is dropped, so the list can be shorter
                    // than the array.
                    ITEM_MAPPER.parse(jsonParser)?.let { list.add(it) }
                }
            }
            instance.rankingList = list
        }
    }

    override fun serialize(instance: RankingList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // The key is always written; an empty list gives [].
        jsonGenerator.writeArrayFieldStart("leaderboard_list")
        for (item in instance.rankingList) {
            ITEM_MAPPER.serialize(item, jsonGenerator, true)
        }
        jsonGenerator.writeEndArray()
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
