package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

class `PaintBuckInfo$$JsonObjectMapper` : JsonMapper<PaintBuckInfo>() {

    override fun parse(jsonParser: JsonParser): PaintBuckInfo? {
        val instance = PaintBuckInfo()
        // Advance onto the first token if the parser has not started yet.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // A value that is not an object is skipped, and the result is null.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            // Skip any leftover value content before reading the next key.
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(
        instance: PaintBuckInfo?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        // Keys map to differently named properties: show_double_reward goes to alreadyDoubleReward
        // and bucket_progress goes to progress.
        if ("show_double_reward".equals(fieldName)) {
            instance!!.alreadyDoubleReward = jsonParser.I()
        } else if ("id".equals(fieldName)) {
            instance!!.id = jsonParser.d0()
        } else if ("bucket_progress".equals(fieldName)) {
            // The progress is read as a wider number and narrowed to Float, so it can lose
            // precision.
            instance!!.progress = jsonParser.J().toFloat()
        } else if ("is_upgrade_reward".equals(fieldName)) {
            instance!!.upgradeReward = jsonParser.I()
        }
    }

    override fun serialize(
        instance: PaintBuckInfo,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // Both booleans and the progress are always written, even when they hold default values.
        jsonGenerator.i("show_double_reward", instance.alreadyDoubleReward)
        if (instance.id != null) {
            jsonGenerator.d0("id", instance.id)
        }
        val `object` = instance.progress
        // The field name is written first and its value follows it.
        jsonGenerator.x("bucket_progress")
        jsonGenerator.F(`object`)
        jsonGenerator.i("is_upgrade_reward", instance.upgradeReward)
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
