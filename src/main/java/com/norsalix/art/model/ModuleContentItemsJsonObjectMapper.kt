/*
 * Reads and writes ModuleContentItems as JSON, passing its items array through the LoganSquare
 * mapper for PaintingTaskBrief. parse loops over the object's fields and hands each one to
 * parseField, which fills items. serialize writes the array back, with each brief written as a
 * full object.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `ModuleContentItems$$JsonObjectMapper` : JsonMapper<ModuleContentItems>() {
    /**
     * Fetched once per mapper instance and reused for every brief in both parse and serialize.
     */
    private val paintingTaskBriefMapper: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)

    override fun parse(jsonParser: JsonParser): ModuleContentItems? {
        val instance = ModuleContentItems()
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
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ModuleContentItems, fieldName: String?, jsonParser: JsonParser) {
        if ("items" == fieldName) {
            // A value that is not an array, including JSON null, gives a fresh empty list instead
            // of an error.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = arrayListOf<PaintingTaskBrief>()
                // Each step moves onto the next element and lets the brief mapper read it. The
                // loop stops at the array's closing token.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val item = paintingTaskBriefMapper.parse(jsonParser)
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
            jsonGenerator.writeStartObject()
        }

        instance.items?.let {
            jsonGenerator.writeFieldName("items")
            jsonGenerator.writeStartArray()
            for (item in it) {
                // Null entries are left out, so the written array can be shorter than the list.
                if (item != null) {
                    paintingTaskBriefMapper.serialize(item, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
