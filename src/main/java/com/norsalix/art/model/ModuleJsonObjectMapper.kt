/*
 * Converts Module to and from JSON by hand with Jackson streaming calls, covering id, title,
 * moduleType, banner_img and items. parse reads each field name, steps to its value and lets
 * parseField assign it. Entries in items go through the PaintingTaskBrief mapper. serialize writes
 * id, items, banner_img, moduleType and title in that order, and leaves out a null banner image.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonToken

class `Module$$JsonObjectMapper` : JsonMapper<Module>() {

    private val paintingTaskBriefMapper: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    override fun parse(jsonParser: JsonParser): Module? {
        val instance = Module()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // A top-level value that is not an object is skipped and gives null rather than an empty
        // Module.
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

    override fun parseField(instance: Module, fieldName: String?, jsonParser: JsonParser) {
        when(fieldName) {
            "id" -> {
                // Falls back to an empty string when the value is JSON null or not a scalar, so id
                // stays non-null.
                instance.id = jsonParser.getValueAsString("")
            }
            "items" -> {
                // Any value that is not an array resets items to an empty list.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    val collection = arrayListOf<PaintingTaskBrief>()
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        val item = paintingTaskBriefMapper.parse(jsonParser)
                        collection.add(item)
                    }
                    instance.items = collection
                } else {
                    instance.items = arrayListOf()
                }
            }
            "banner_img" -> {
                instance.moduleImage = jsonParser.getValueAsString()
            }
            "moduleType" -> {
                // Jackson returns 0 for null or non-numeric values, and 0 equals
                // MODULE_TYPE_MEMBER. Only a missing key leaves MODULE_TYPE_INVALID in place.
                instance.moduleType = jsonParser.getValueAsInt()
            }
            "title" -> {
                instance.title = jsonParser.getValueAsString("")
            }
        }
    }

    override fun serialize(
            instance: Module,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }

        instance.items?.let {
            // startArrayField opens the items array, and the writeEndArray below must stay paired
            // with it. Null briefs are left out of the output.
            val lsitIter = JsonWriteHelper.startArrayField(jsonGenerator, "items", it)
            while (lsitIter.hasNext()) {
                val item = lsitIter.next() as PaintingTaskBrief?
                if (item != null) {
                    paintingTaskBriefMapper.serialize(item, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (instance.moduleImage != null) {
            jsonGenerator.writeStringField("banner_img", instance.moduleImage)
        }

        // Always written, even when it is MODULE_TYPE_INVALID, because an Int cannot be null.
        jsonGenerator.writeNumberField("moduleType", instance.moduleType)

        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title)
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
