package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/** Maps EventReportResult: errorCode and errorMsg; other keys are skipped. */
class `EventReportResult$$JsonObjectMapper` : JsonMapper<EventReportResult>() {

    @Throws(IOException::class)
    override fun parse(jp: JsonParser): EventReportResult? {
        val instance = EventReportResult()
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
            // A value parseField leaves unread, such as a nested object, is skipped before the
            // next key.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: EventReportResult, fieldName: String?, jp: JsonParser) {
        // getValueAsInt yields 0 for null or non-numeric values, so a missing or unreadable
        // errorCode looks the same as 0.
        when (fieldName) {
            "errorCode" -> instance.errorCode = jp.getValueAsInt()
            "errorMsg" -> instance.errorMsg = jp.getValueAsString(null)
        }
    }

    @Throws(IOException::class)
    override fun serialize(result: EventReportResult, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // errorCode is always written, even at 0; errorMsg only when non-null, so a null reads
        // back as an absent key.
        generator.writeNumberField("errorCode", result.errorCode)
        result.errorMsg?.let { generator.writeStringField("errorMsg", it) }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
