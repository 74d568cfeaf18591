package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * LoganSquare mapper of RecTaskBriefList, read field by field like PaintingTaskBriefList's.
 */
class `RecTaskBriefList$$JsonObjectMapper` : JsonMapper<RecTaskBriefList?>() {
    companion object {
        private val PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    /**
     * A non-object value gives null; each key's unread nested value is skipped before the next
     * key.
     */
    override fun parse(jsonParser: JsonParser): RecTaskBriefList? {
        val instance = RecTaskBriefList()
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

    override fun parseField(instance: RecTaskBriefList?, fieldName: String?, jsonParser: JsonParser) {
        if ("color_list" == fieldName) {
            // A null or non-array "color_list" sets fullList to null, not to an empty list.
            // Non-object elements are dropped.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser)?.let { collection.add(it) }
                }
                instance!!.fullList = collection
            } else {
                instance!!.fullList = null
            }
        } else if ("flow_img" == fieldName) {
            // A JSON null, object or array gives null; a number gives its text.
            instance!!.transferImg = jsonParser.getValueAsString()
        } else if ("flow_index" == fieldName) {
            // A value that cannot be read as a number gives 0, which is also the default.
            instance!!.transferIndex = jsonParser.getValueAsInt()
        } else if ("flow_url" == fieldName) {
            instance!!.transferUrl = jsonParser.getValueAsString()
        }
    }

    override fun serialize(`object`: RecTaskBriefList?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // A null list leaves out "color_list"; an empty list writes [].
        `object`!!.fullList?.let {
            jsonGenerator.writeArrayFieldStart("color_list")
            for (brief in it) {
                PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(brief, jsonGenerator, true)
            }
            jsonGenerator.writeEndArray()
        }
        `object`.transferImg?.let { jsonGenerator.writeStringField("flow_img", it) }
        // flow_index is always written, even when it is 0. The string fields are written only when
        // set.
        jsonGenerator.writeNumberField("flow_index", `object`.transferIndex)
        `object`.transferUrl?.let { jsonGenerator.writeStringField("flow_url", it) }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
