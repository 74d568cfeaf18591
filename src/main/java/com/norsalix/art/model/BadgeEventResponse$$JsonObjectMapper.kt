/*
 * Converts BadgeEventResponse to and from JSON, where the only recognized key, event, wraps a
 * BadgeEventInfo handled by that class's own mapper. Parsing uses the same opening-brace check and
 * key loop as the other mappers. Serialization writes the event field only when it is set.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `BadgeEventResponse$$JsonObjectMapper` : JsonMapper<BadgeEventResponse>() {
    companion object {
        private val badgeEventInfoMapper =
            LoganSquare.mapperFor(BadgeEventInfo::class.java)
    }

    override fun parse(jsonParser: JsonParser): BadgeEventResponse? {
        val instance = BadgeEventResponse()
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
            // Steps over nested content of keys that parseField ignores, so an unknown object or
            // array is not read as fields of this response.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(
        `object`: BadgeEventResponse,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("event" == fieldName) {
            // With "event": null the nested parse sees VALUE_NULL instead of an opening brace and
            // returns null, leaving the property null.
            `object`.badgeEventInfo =
                badgeEventInfoMapper.parse(jsonParser)
        }
    }

    override fun serialize(
        date: BadgeEventResponse,
        generator: JsonGenerator,
        serializeNullFields: Boolean
    ) {
        if (serializeNullFields) generator.writeStartObject()
        if (date.badgeEventInfo != null) {
            generator.writeFieldName("event")
            // Passing true makes the nested mapper write its own braces after the field name.
            badgeEventInfoMapper.serialize(date.badgeEventInfo, generator, true)
        }
        if (serializeNullFields) generator.writeEndObject()
    }
}
