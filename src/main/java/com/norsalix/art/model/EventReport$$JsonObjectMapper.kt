/*
 * Turns an EventReport into a JSON object for the report request: serialize writes only the fields
 * that are set, and parse reads past one JSON value without keeping any of it.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/**
 * Maps EventReport by its JsonField names; a field that is null is not written. A report is only
 * posted, never read back, so parsing gives an empty one.
 */
class `EventReport$$JsonObjectMapper` : JsonMapper<EventReport>() {

    @Throws(IOException::class)
    override fun parse(jp: JsonParser): EventReport? {
        // A parser that has not been advanced yet has no current token, so one step moves it onto
        // the first value.
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        val isObject = jp.getCurrentToken() == JsonToken.START_OBJECT
        // This consumes a whole object or array, leaving the parser after this value. On a scalar
        // it does nothing.
        jp.skipChildren()
        // Any value other than an object, such as a JSON null or a string, gives null.
        return if (isObject) EventReport() else null
    }

    override fun parseField(instance: EventReport, fieldName: String?, jp: JsonParser) {
    }

    @Throws(IOException::class)
    override fun serialize(report: EventReport, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, the fields go into an object that the caller has already
        // opened.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        report.moduleId?.let { generator.writeStringField("moduleId", it) }
        // An empty list still writes an empty array. Only a null list leaves the field out.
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
