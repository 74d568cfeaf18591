package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/** Maps EventReport by its JsonField names; a field that is null is not written. */
class `EventReport$$JsonObjectMapper` : JsonMapper<EventReport>() {

    @Throws(IOException::class)
    override fun parse(jp: JsonParser): EventReport? {
        val instance = EventReport()
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: EventReport, fieldName: String?, jp: JsonParser) {
        val isNull = jp.getCurrentToken() == JsonToken.VALUE_NULL
        when (fieldName) {
            "moduleId" -> instance.moduleId = jp.getValueAsString(null)
            "resIdList" -> {
                val list = ArrayList<String>()
                if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        jp.getValueAsString(null)?.let { list.add(it) }
                    }
                }
                instance.resIdList = if (isNull) null else list
            }
            "taskId" -> instance.taskId = jp.getValueAsString(null)
            "taskListKey" -> instance.taskListKey = jp.getValueAsString(null)
            "isLegacySource" -> instance.isLegacySource = if (isNull) null else jp.getValueAsBoolean()
            "taskIndex" -> instance.taskIndex = if (isNull) null else jp.getValueAsInt()
            "isResourceLoaded" -> instance.isResourceLoaded = if (isNull) null else jp.getValueAsBoolean()
        }
    }

    @Throws(IOException::class)
    override fun serialize(report: EventReport, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        report.moduleId?.let { generator.writeStringField("moduleId", it) }
        report.resIdList?.let {
            generator.writeFieldName("resIdList")
            generator.writeStartArray()
            for (id in it) {
                generator.writeString(id)
            }
            generator.writeEndArray()
        }
        report.taskId?.let { generator.writeStringField("taskId", it) }
        report.taskListKey?.let { generator.writeStringField("taskListKey", it) }
        report.isLegacySource?.let { generator.writeBooleanField("isLegacySource", it) }
        report.taskIndex?.let { generator.writeNumberField("taskIndex", it) }
        report.isResourceLoaded?.let { generator.writeBooleanField("isResourceLoaded", it) }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
