/*
 * Converts PaintingTaskBriefList to and from JSON through Jackson's streaming API for LoganSquare.
 * parse walks one object and passes each value to parseField, which stores it by key. Array
 * elements go to the PaintingTaskBrief and RecentTaskBrief mappers, which are looked up once in
 * the companion. serialize writes the same keys back, leaving out a null recent list and null
 * strings.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper

@Suppress("MemberVisibilityCanBePrivate", "CanBeVal", "PropertyName")
class `PaintingTaskBriefList$$JsonObjectMapper` : JsonMapper<PaintingTaskBriefList?>() {
    /**
     * Both nested mappers are resolved once per class load and shared by every parse and serialize
     * call.
     */
    companion object {
        private val RECENTTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(RecentTaskBrief::class.java)
        private val PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    override fun parse(jsonParser: JsonParser): PaintingTaskBriefList? {
        val instance = PaintingTaskBriefList()
        // A fresh parser has no current token yet, so this advances once onto what should be the
        // opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // An array, scalar or JSON null at the top level is skipped whole and yields null, not a
        // default instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            // Moves from the field name to its value before parseField reads it.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips an object or array that parseField left unread, such as one under an unknown
            // key, so the loop stays on field names. After a scalar or a fully read array this
            // does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PaintingTaskBriefList?, fieldName: String?, jsonParser: JsonParser) {
        if ("color_list" == fieldName) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = ArrayList<PaintingTaskBrief>()
                // Each element starts on its own opening token, which the nested mapper reads
                // through to its end.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser))
                }
                instance!!.fullList = collection
                // displayList took the empty fullList at construction, so it is set to the parsed list too.
                instance.displayList = collection
            } else {
                // fullList is non-null, so a null or non-array value leaves it empty
                instance!!.fullList = emptyList()
            }
        } else if ("recent_list" == fieldName) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = ArrayList<RecentTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection.add(RECENTTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser))
                }
                instance!!.recentList = collection
            } else {
                // Unlike color_list, a non-array value here, JSON null included, resets recentList
                // to null, and serialize then omits the key.
                instance!!.recentList = null
            }
        } else if ("ori_layout" == fieldName) {
            // Jackson's getValueAsInt gives 0 when the value can't be converted, so "abc" or null
            // becomes 0.
            instance!!.taskType = jsonParser.getValueAsInt()
        } else if ("flow_img" == fieldName) {
            instance!!.transferImg = jsonParser.getValueAsString()
        } else if ("flow_index" == fieldName) {
            instance!!.transferIndex = jsonParser.getValueAsInt()
        } else if ("flow_url" == fieldName) {
            instance!!.transferUrl = jsonParser.getValueAsString()
        }
    }

    /**
     * With writeStartAndEnd false the fields go into an object the caller has already opened.
     */
    override fun serialize(`object`: PaintingTaskBriefList?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        `object`!!.fullList.let {
            val lps = JsonWriteHelper.startArrayField(jsonGenerator, "color_list", it)
            while (lps.hasNext()) {
                val paintingTaskBrief = lps.next()
                // Null elements are skipped instead of being written as JSON null.
                paintingTaskBrief?.let { it1 -> PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(it1, jsonGenerator, true) }
            }
            // The array is closed here whether or not any element was written.
            jsonGenerator.writeEndArray()
        }
        `object`.recentList?.let {
            val lps = JsonWriteHelper.startArrayField(jsonGenerator, "recent_list", it)
            while (lps.hasNext()) {
                val recentTaskBrief = lps.next()
                recentTaskBrief?.let { it1 -> RECENTTASKBRIEF__JSONOBJECTMAPPER.serialize(it1, jsonGenerator, true) }
            }
            jsonGenerator.writeEndArray()
        }
        // The two Int fields are written on every call, even when 0, while the string fields
        // appear only when non-null.
        jsonGenerator.writeNumberField("ori_layout", `object`.taskType)
        if (`object`.transferImg != null) {
            jsonGenerator.writeStringField("flow_img", `object`.transferImg)
        }
        jsonGenerator.writeNumberField("flow_index", `object`.transferIndex)
        if (`object`.transferUrl != null) {
            jsonGenerator.writeStringField("flow_url", `object`.transferUrl)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
