/*
 * Reads and writes PaintBuckInfo as a JSON object whose names differ from the property names:
 * bucket_progress fills progress, show_double_reward fills alreadyDoubleReward and
 * is_upgrade_reward fills upgradeReward. parse walks the fields and hands each to parseField;
 * serialize writes all four in one order. autoPainting has no JSON name and is neither read nor
 * written.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `PaintBuckInfo$$JsonObjectMapper` : JsonMapper<PaintBuckInfo>() {

    override fun parse(jsonParser: JsonParser): PaintBuckInfo? {
        val instance = PaintBuckInfo()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // A non-object root is skipped and gives null.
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

    override fun parseField(
        instance: PaintBuckInfo?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        if ("show_double_reward".equals(fieldName)) {
            instance!!.alreadyDoubleReward = jsonParser.getValueAsBoolean()
        } else if ("id".equals(fieldName)) {
            instance!!.id = jsonParser.getValueAsString()
        } else if ("bucket_progress".equals(fieldName)) {
            // The number is read as a double and narrowed, so 0.1 becomes the nearest float, about
            // 0.100000001; a JSON null reads as 0.
            instance!!.progress = jsonParser.getValueAsDouble().toFloat()
        } else if ("is_upgrade_reward".equals(fieldName)) {
            instance!!.upgradeReward = jsonParser.getValueAsBoolean()
        }
    }

    override fun serialize(
        instance: PaintBuckInfo,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // The booleans and progress are written on every call, even at their defaults; only id is
        // guarded.
        jsonGenerator.writeBooleanField("show_double_reward", instance.alreadyDoubleReward)
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        val `object` = instance.progress
        jsonGenerator.writeFieldName("bucket_progress")
        jsonGenerator.writeNumber(`object`)
        jsonGenerator.writeBooleanField("is_upgrade_reward", instance.upgradeReward)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
