package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonSerializeHelper
import com.ixvonix.lib.JsonToken

class `Module$$JsonObjectMapper` : JsonMapper<Module>() {

    private val paintingTaskBriefMapper: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    override fun parse(jsonParser: JsonParser): Module? {
        val instance = Module()
        // A fresh parser has no current token yet, so it is advanced once before the start-object
        // check.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            // Anything other than an object is skipped whole and yields null instead of a partly
            // filled Module.
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            // Moves from the field name onto its value. parseField expects to be positioned on the
            // value.
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            // Skips any value parseField left unread, such as an unknown field, so the loop stays
            // in step.
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(instance: Module, fieldName: String?, jsonParser: JsonParser) {
        when(fieldName) {
            "id" -> {
                instance.id = jsonParser.d0()
            }
            "items" -> {
                // A non-array value, including JSON null, becomes an empty list, so items is never
                // null after parsing.
                if (jsonParser.n() == com.ixvonix.lib.JsonToken.START_ARRAY) {
                    val collection = arrayListOf<PaintingTaskBrief>()
                    while (jsonParser.h0() != com.ixvonix.lib.JsonToken.END_ARRAY) {
                        // Each element is parsed in place. An element that is not an object is
                        // added as null.
                        val item = paintingTaskBriefMapper.parse(jsonParser)
                        collection.add(item)
                    }
                    instance.items = collection
                } else {
                    instance.items = arrayListOf()
                }
            }
            "banner_img" -> {
                instance.moduleImage = jsonParser.d0()
            }
            "moduleType" -> {
                // Read as an int. A missing field leaves MODULE_TYPE_INVALID.
                instance.moduleType = jsonParser.Q()
            }
            "title" -> {
                instance.title = jsonParser.d0()
            }
        }
    }

    override fun serialize(
            instance: Module,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }

        if (instance.id != null) {
            jsonGenerator.d0("id", instance.id)
        }

        instance.items?.let {
            // The array is closed by the n() call after the loop, and null elements are dropped
            // from the output.
            val lsitIter = JsonSerializeHelper.startArrayField(jsonGenerator, "items", it)
            while (lsitIter.hasNext()) {
                val item = lsitIter.next() as PaintingTaskBrief?
                if (item != null) {
                    paintingTaskBriefMapper.serialize(item, jsonGenerator, true)
                }
            }
            jsonGenerator.n()
        }

        if (instance.moduleImage != null) {
            jsonGenerator.d0("banner_img", instance.moduleImage)
        }

        // Always written, even when it still holds MODULE_TYPE_INVALID.
        jsonGenerator.J(instance.moduleType, "moduleType")

        if (instance.title != null) {
            jsonGenerator.d0("title", instance.title)
        }

        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }

}
