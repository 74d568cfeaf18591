/*
 * Reads and writes SearchResult as a JSON object whose keys hit_list, keywords, rec_list and
 * color_list fill hitList, keywords, recList and searchList. Array elements go to the TagResource
 * and PaintingTaskBrief mappers fetched once from LoganSquare in the companion, which parse and
 * serialize both reuse. parse walks the object and routes each key through parseField; serialize
 * writes the four fields in that same order.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import java.io.IOException

class `SearchResult$$JsonObjectMapper` : JsonMapper<SearchResult>() {
    companion object {
        private val tMAPPER: JsonMapper<TagResource> =
            LoganSquare.mapperFor(TagResource::class.java)
        /**
         * One PaintingTaskBrief mapper serves both rec_list and color_list.
         */
        private val tMAPPER2: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): SearchResult? {
        val instance = SearchResult()
        // A parser not yet advanced is moved onto its first token.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                val fieldName = jsonParser.getCurrentName()
                jsonParser.nextToken()
                parseField(instance, fieldName, jsonParser)
                // Steps over nested values of keys parseField ignores, keeping the loop on field
                // names.
                jsonParser.skipChildren()
            }
            return instance
        }
        // A value that is not an object is skipped and gives null.
        jsonParser.skipChildren()
        return null
    }

    @Throws(IOException::class)
    override fun parseField(instance: SearchResult, fieldName: String?, jsonParser: JsonParser) {
        when (fieldName) {
            "hit_list" -> if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list = ArrayList<TagResource>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each element starts on its own opening brace; the loop needs the element
                    // mapper to leave the parser on that element's last token, so nextToken
                    // reaches the next element or the closing bracket.
                    list.add(tMAPPER.parse(jsonParser))
                }
                instance.hitList = list
            } else {
                // the list is non-null, so a non-array value is rejected
                throw NullPointerException("hitList")
            }
            "keywords" -> instance.keywords = jsonParser.getValueAsString("")
            "rec_list" -> if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(tMAPPER2.parse(jsonParser))
                }
                instance.recList = list
            } else {
                throw NullPointerException("recList")
            }
            "color_list" -> if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(tMAPPER2.parse(jsonParser))
                }
                // color_list is stored in searchList, and serialize writes it back under the same
                // key.
                instance.searchList = list
            } else {
                throw NullPointerException("searchList")
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        obj: SearchResult,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.hitList != null) {
            val list = obj.hitList
            val fieldName = "hit_list"
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, fieldName, list)
            for (element in iterator) {
                // Passing true writes each tag with its own braces; null elements are dropped from
                // the array.
                element?.let { tMAPPER.serialize(it as TagResource, jsonGenerator, true) }
            }
            jsonGenerator.writeEndArray()
        }
        if (obj.keywords != null) {
            jsonGenerator.writeStringField("keywords", obj.keywords)
        }
        if (obj.recList != null) {
            val list = obj.recList
            val fieldName = "rec_list"
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, fieldName, list)
            for (element in iterator) {
                // Briefs are written as full objects by the shared mapper, null ones skipped, the
                // same way for rec_list and color_list.
                element?.let { tMAPPER2.serialize(it as PaintingTaskBrief, jsonGenerator, true) }
            }
            jsonGenerator.writeEndArray()
        }
        if (obj.searchList != null) {
            val list = obj.searchList
            val fieldName = "color_list"
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, fieldName, list)
            for (element in iterator) {
                element?.let { tMAPPER2.serialize(it as PaintingTaskBrief, jsonGenerator, true) }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
