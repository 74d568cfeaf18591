package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

/**
 * Mapper for ModuleContentItems. Its only field is items.
 */
class `ModuleContentItems$$JsonObjectMapper` : JsonMapper<ModuleContentItems>() {
    private val paintingTaskBriefMapper: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    override fun parse(jsonParser: JsonParser): ModuleContentItems? {
        val instance = ModuleContentItems()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            // A non-object value is skipped and yields null.
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(instance: ModuleContentItems, fieldName: String?, jsonParser: JsonParser) {
        if ("items" == fieldName) {
            // A non-array value resets items to an empty list rather than leaving it null.
            if (jsonParser.n() == com.ixvonix.lib.JsonToken.START_ARRAY) {
                val collection = arrayListOf<PaintingTaskBrief>()
                while (jsonParser.h0() != com.ixvonix.lib.JsonToken.END_ARRAY) {
                    val item = paintingTaskBriefMapper.parse(jsonParser)
                    // Elements that are not objects are added as null entries.
                    collection.add(item)
                }
                instance.items = collection
            } else {
                instance.items = arrayListOf()
            }
        }
    }

    override fun serialize(
            instance: ModuleContentItems,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }

        instance.items?.let {
            // Writes the field name and opens the array. The n() call after the loop closes it.
            jsonGenerator.x("items")
            jsonGenerator.a0()
            for (item in it) {
                // Null entries are skipped, so a parse-then-serialize round trip can shrink the
                // list.
                if (item != null) {
                    paintingTaskBriefMapper.serialize(item, jsonGenerator, true)
                }
            }
            jsonGenerator.n()
        }

        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }

}
