package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * LoganSquare mapper of RankingTaskList: the briefs under "color_list".
 */
class `RankingTaskList$$JsonObjectMapper` : JsonMapper<RankingTaskList>() {
    companion object {
        /**
         * Looked up once and shared by every parse and serialize.
         */
        private val BRIEF_MAPPER = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    /**
     * Same walk as the other ranking mappers: a non-object value gives null, and unread nested
     * values are skipped.
     */
    override fun parse(jsonParser: JsonParser): RankingTaskList? {
        val instance = RankingTaskList()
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

    override fun parseField(instance: RankingTaskList, fieldName: String?, jsonParser: JsonParser) {
        if ("color_list" == fieldName) {
            // Unlike RankingList, a non-array value such as null sets resources to null rather
            // than to an empty list.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Elements that are not objects parse to null and are dropped.
                    BRIEF_MAPPER.parse(jsonParser)?.let { list.add(it) }
                }
                instance.resources = list
            } else {
                instance.resources = null
            }
        }
    }

    override fun serialize(instance: RankingTaskList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null list leaves out the key, and an empty list writes [], so reading the output back
        // keeps null and empty apart.
        instance.resources?.let {
            jsonGenerator.writeArrayFieldStart("color_list")
            for (brief in it) {
                BRIEF_MAPPER.serialize(brief, jsonGenerator, true)
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
