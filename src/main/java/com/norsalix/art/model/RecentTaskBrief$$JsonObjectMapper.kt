package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Mapper for a type with no fields: it checks that the value is an object and ignores what is
 * inside.
 */
class `RecentTaskBrief$$JsonObjectMapper` : JsonMapper<RecentTaskBrief>() {

    override fun parse(jsonParser: JsonParser): RecentTaskBrief? {
        val instance = RecentTaskBrief()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Non-object input, such as JSON null, is skipped and returns null instead of throwing.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // The object's content is passed over; no key is kept.
        jsonParser.skipChildren()
        return instance
    }

    /**
     * There is no key to store, so this does nothing.
     */
    override fun parseField(
        instance: RecentTaskBrief?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
    }

    override fun serialize(
        instance: RecentTaskBrief,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Writes {} only when asked for the braces; otherwise it writes nothing.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
            jsonGenerator.writeEndObject()
        }
    }
}
