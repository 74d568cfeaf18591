package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/** Maps EventReport, which has no fields: it is written as an empty object. */
class `EventReport$$JsonObjectMapper` : JsonMapper<EventReport>() {

    @Throws(IOException::class)
    override fun parse(jp: JsonParser): EventReport? {
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        // Read the token before skipChildren moves past the object; any keys inside are discarded.
        val isObject = jp.getCurrentToken() == JsonToken.START_OBJECT
        jp.skipChildren()
        return if (isObject) EventReport() else null
    }

    override fun parseField(instance: EventReport, fieldName: String?, jp: JsonParser) {
    }

    @Throws(IOException::class)
    override fun serialize(report: EventReport, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false nothing is written, since there are no fields.
        if (writeStartAndEnd) {
            generator.writeStartObject()
            generator.writeEndObject()
        }
    }
}
