/*
 * Converts TagResource to and from JSON with Jackson's streaming parser and generator, and hands
 * each element of the data array to a PaintingTaskBrief mapper fetched once from LoganSquare.
 * parse checks that the value is an object, then moves onto each field's value and lets parseField
 * fill one shared instance, ignoring unknown names. serialize writes data before id, wrapped in
 * object braces only when asked.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

class `TagResource$$JsonObjectMapper` : JsonMapper<TagResource>() {
    override fun parse(jsonParser: JsonParser): TagResource? {
        val instance = TagResource()
        // A parser that has not been advanced has no current token yet, so it steps to the first
        // one before the check.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }

        // Any value that is not an object is skipped and gives null rather than an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Drops any nested content left behind by unknown fields, so the loop resumes at the
            // next field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(obj: TagResource, fieldName: String?, jsonParser: JsonParser) {
        if ("data" == fieldName) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val items = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    items.add(paintingTaskBriefmapper.parse(jsonParser))
                }
                obj.data = items
            } else {
                // A null or other non-array value clears data.
                obj.data = emptyList()
            }
        } else if ("id" == fieldName) {
            // Uses an empty string when the value is null or not a scalar.
            obj.id = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(obj: TagResource, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        obj.data?.let { data ->
            val items = JsonWriteHelper.startArrayField(jsonGenerator, "data", data)
            while (items.hasNext()) {
                val item = items.next() as PaintingTaskBrief?
                if (item != null) {
                    paintingTaskBriefmapper.serialize(item, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (obj.id != null) {
            jsonGenerator.writeStringField("id", obj.id)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {

        private val paintingTaskBriefmapper: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
