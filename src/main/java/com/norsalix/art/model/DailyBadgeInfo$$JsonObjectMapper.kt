/*
 * Reads and writes DailyBadgeInfo JSON, including the res_list array of PaintingTaskBrief entries.
 * Those entries go through a PaintingTaskBrief mapper that is looked up once and shared by every
 * instance. parse walks the object's keys and passes each value to parseField, while serialize
 * writes the scalar fields first and then the array, with each element written as a complete
 * object.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

class `DailyBadgeInfo$$JsonObjectMapper` : JsonMapper<DailyBadgeInfo>() {
    @Throws(IOException::class)
    override fun parse(jp: JsonParser): DailyBadgeInfo? {
        val instance = DailyBadgeInfo()
        // A parser that has not started yet has no current token, so it is advanced once to reach
        // the opening brace.
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            // Anything other than an object yields null after its content is skipped.
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(instance, fieldName, jp)
            // On an unread nested value this jumps past the matching end token; after a handled
            // array it does nothing.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        objectInstance: DailyBadgeInfo,
        fieldName: String?,
        jp: JsonParser
    ) {
        if ("img".equals(fieldName)) {
            // A JSON null leaves the empty default in place, whereas id and name below may become
            // null.
            jp.getValueAsString()?.let { objectInstance.darkBadgeUrl = it }
        } else if ("id".equals(fieldName)) {
            objectInstance.id = jp.getValueAsString()
        } else if ("img2".equals(fieldName)) {
            jp.getValueAsString()?.let { objectInstance.lightBadgeUrl = it }
        } else if ("name".equals(fieldName)) {
            objectInstance.name = jp.getValueAsString()
        } else if ("opened_at".equals(fieldName)) {
            objectInstance.openTime = jp.getValueAsLong()
        } else if ("res_list".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val list: ArrayList<PaintingTaskBrief> = ArrayList()
                // Each step moves onto the next element, and the element mapper then reads it up
                // to its closing brace.
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    val paintingTaskBrief =
                        paintingTaskBriefMapper.parse(jp)
                    list.add(paintingTaskBrief)
                }
                objectInstance.paintList = list
            } else {
                // A null or non-array value resets the list to empty rather than leaving the old
                // one.
                objectInstance.paintList = ArrayList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        objectInstance: DailyBadgeInfo,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (objectInstance.darkBadgeUrl != null) {
            generator.writeStringField("img", objectInstance.darkBadgeUrl)
        }
        if (objectInstance.id != null) {
            generator.writeStringField("id", objectInstance.id)
        }
        if (objectInstance.lightBadgeUrl != null) {
            generator.writeStringField("img2", objectInstance.lightBadgeUrl)
        }
        if (objectInstance.name != null) {
            generator.writeStringField("name", objectInstance.name)
        }
        // opened_at is always written, as 0 when it was never set, whereas null strings are left
        // out.
        generator.writeNumberField("opened_at", objectInstance.openTime)
        val lslist: List<PaintingTaskBrief?>? = objectInstance.paintList
        if (lslist != null) {
            generator.writeFieldName("res_list")
            generator.writeStartArray()
            for (lslistitem in lslist) {
                // Null entries are dropped instead of being written as JSON null.
                if (lslistitem != null) {
                    paintingTaskBriefMapper.serialize(lslistitem, generator, true)
                }
            }
            generator.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

    companion object {
        private val paintingTaskBriefMapper =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
