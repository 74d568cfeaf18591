package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.l
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12

class `TagResource$$JsonObjectMapper` : JsonMapper<TagResource>() {
    override fun parse(jsonParser: n22): TagResource? {
        val instance = TagResource()
        // A parser not yet positioned on a token is advanced once so the start-object check sees
        // the first token.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }

        // Any top-level value other than an object is skipped whole and yields null instead of a
        // partial instance.
        if (jsonParser.n() != d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != d32.END_OBJECT) {
            val fieldName = jsonParser.i()
            // Moves from the key to its value so parseField reads the value token.
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested value left unread, including unknown keys, so the loop resumes at
            // the next key.
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(obj: TagResource, fieldName: String?, jsonParser: n22) {
        if ("data" == fieldName) {
            if (jsonParser.n() == d32.START_ARRAY) {
                val items = ArrayList<PaintingTaskBrief>()
                while (jsonParser.h0() != d32.END_ARRAY) {
                    items.add(paintingTaskBriefmapper.parse(jsonParser))
                }
                obj.data = items
            } else {
                // A non-array value, such as null, becomes an empty list rather than keeping the
                // previous data.
                obj.data = emptyList()
            }
        } else if ("id" == fieldName) {
            obj.id = jsonParser.d0()
        }
    }

    override fun serialize(obj: TagResource, jsonGenerator: x12, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // Data is written before id; consumers reading by key are unaffected by this order.
        obj.data?.let { data ->
            val items = l.g(jsonGenerator, "data", data)
            while (items.hasNext()) {
                val item = items.next() as PaintingTaskBrief?
                if (item != null) {
                    paintingTaskBriefmapper.serialize(item, jsonGenerator, true)
                }
            }
            // Closes the array opened alongside the "data" key.
            jsonGenerator.n()
        }
        if (obj.id != null) {
            jsonGenerator.d0("id", obj.id)
        }
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }

    companion object {

        private val paintingTaskBriefmapper: JsonMapper<PaintingTaskBrief> = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
