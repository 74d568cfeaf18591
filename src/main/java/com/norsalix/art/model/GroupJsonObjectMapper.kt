/*
 * Converts Group to and from JSON with Jackson's streaming API, handing each color_list entry to
 * the LoganSquare mapper for PaintingTaskBrief. parse walks one object's keys and passes each
 * value to parseField; serialize writes the four keys back, optionally inside the object's braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

import java.io.IOException
import java.util.ArrayList

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
class `Group$$JsonObjectMapper` : JsonMapper<Group>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): Group? {
        val group = Group()
        // A fresh parser has no current token yet, so this steps onto the first one; a value that
        // is not an object is then skipped and yields null.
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
            parseField(group, fieldName, jsonParser)
            // Jumps past any object or array value that parseField left unread, such as one under
            // an unmatched key; after color_list the parser already sits on END_ARRAY.
            jsonParser.skipChildren()
        }
        return group
    }

    @Throws(IOException::class)
    override fun parseField(group: Group, fieldName: String?, jsonParser: JsonParser) {
        if (FIELD_BRIEF == fieldName) {
            // The "" argument gives an empty string instead of null when the value has no string
            // form, such as JSON null.
            group.brief = jsonParser.getValueAsString("")
        } else if (FIELD_COLOR_LIST == fieldName) {
            // Each element is parsed in turn by the PaintingTaskBrief mapper, which leaves the
            // parser on that element's end so nextToken moves to the next one; any non-array
            // value, including JSON null, sets the list to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val coloringList = ArrayList<PaintingTaskBrief>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    coloringList.add(sPaintingTaskBriefMapper.parse(jsonParser))
                }
                group.coloringList = coloringList
            } else {
                group.coloringList = null
            }
        } else if (FIELD_NAME == fieldName) {
            group.name = jsonParser.getValueAsString("")
        } else if (FIELD_OPEN_TIME == fieldName) {
            group.openTime = jsonParser.getValueAsLong()
        }
    }

    companion object {
        private val FIELD_BRIEF = "brief"
        private val FIELD_COLOR_LIST = "color_list"
        private val FIELD_NAME = "name"
        private val FIELD_OPEN_TIME = "open_time"
        /**
         * Looked up once and shared by parseField and serialize.
         */
        private val sPaintingTaskBriefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    }

    @Throws(IOException::class)
    override fun serialize(group: Group, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (group.brief != null) {
            generator.writeStringField(FIELD_BRIEF, group.brief)
        }
        val coloringList = group.coloringList
        if (coloringList != null) {
            // writes the field name, opens the array and returns the list's iterator
            val iterator = JsonWriteHelper.startArrayField(generator, FIELD_COLOR_LIST, coloringList)
            while (iterator.hasNext()) {
                // Null entries are skipped; each remaining task is written as its own complete
                // object, braces included.
                val next = iterator.next() as PaintingTaskBrief?
                if (next != null) {
                    (sPaintingTaskBriefMapper as JsonMapper<PaintingTaskBrief?>).serialize(next, generator, true)
                }
            }
            // Closes the array opened by startArrayField; it must come before the next key is written.
            generator.writeEndArray()
        }
        if (group.name != null) {
            generator.writeStringField(FIELD_NAME, group.name)
        }
        generator.writeNumberField(FIELD_OPEN_TIME, group.openTime)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
