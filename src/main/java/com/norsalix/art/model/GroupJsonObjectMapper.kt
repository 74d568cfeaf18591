package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.l
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12

import java.io.IOException
import java.util.ArrayList

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
class `Group$$JsonObjectMapper` : JsonMapper<Group>() {
    /**
     * Same loop as the theme mapper: null for a non-object value, unknown keys skipped.
     */
    @Throws(IOException::class)
    override fun parse(jsonParser: n22): Group? {
        val group = Group()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != d32.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(group, fieldName, jsonParser)
            jsonParser.j0()
        }
        return group
    }

    @Throws(IOException::class)
    override fun parseField(group: Group, fieldName: String?, jsonParser: n22) {
        if (FIELD_BRIEF == fieldName) {
            group.brief = jsonParser.d0()
        } else if (FIELD_COLOR_LIST == fieldName) {
            // Any value other than an array, including JSON null, leaves coloringList null instead
            // of an empty list.
            if (jsonParser.n() == d32.START_ARRAY) {
                val coloringList = ArrayList<PaintingTaskBrief>()
                // Each advance moves onto the next element's start token, which the nested mapper
                // consumes whole; a null result is still added.
                while (jsonParser.h0() != d32.END_ARRAY) {
                    coloringList.add(sPaintingTaskBriefMapper.parse(jsonParser))
                }
                group.coloringList = coloringList
            } else {
                group.coloringList = null
            }
        } else if (FIELD_NAME == fieldName) {
            group.name = jsonParser.d0()
        } else if (FIELD_OPEN_TIME == fieldName) {
            // open_time is read as a long with b0.
            group.openTime = jsonParser.b0()
        }
    }

    companion object {
        private val FIELD_BRIEF = "brief"
        private val FIELD_COLOR_LIST = "color_list"
        private val FIELD_NAME = "name"
        private val FIELD_OPEN_TIME = "open_time"
        /**
         * The nested mapper is resolved once on first use of the companion and shared by every
         * parse and serialize call.
         */
        private val sPaintingTaskBriefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    }

    @Throws(IOException::class)
    override fun serialize(group: Group, generator: x12, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.b0()
        }
        if (group.brief != null) {
            generator.d0(FIELD_BRIEF, group.brief)
        }
        val coloringList = group.coloringList
        // Null elements are skipped on write, so a list holding nulls serializes shorter than it
        // is.
        if (coloringList != null) {
            // writes the field name, opens the array and returns the list's iterator
            val iterator = l.g(generator, FIELD_COLOR_LIST, coloringList)
            while (iterator.hasNext()) {
                val next = iterator.next() as PaintingTaskBrief?
                if (next != null) {
                    (sPaintingTaskBriefMapper as JsonMapper<PaintingTaskBrief?>).serialize(next, generator, true)
                }
            }
            // Closes the array opened by l.g; it must come before the next key is written.
            generator.n()
        }
        if (group.name != null) {
            generator.d0(FIELD_NAME, group.name)
        }
        generator.Q(group.openTime, FIELD_OPEN_TIME)
        if (writeStartAndEnd) {
            generator.s()
        }
    }
}
