package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps PuzzleEventResponse, which has a single nested "event" object.
 */
class `PuzzleEventResponse$$JsonObjectMapper` : JsonMapper<PuzzleEventResponse>() {
    companion object {
        /**
         * Looked up once; the event object is parsed and written through it.
         */
        private val puzzleEventInfoMapper = LoganSquare.mapperFor(PuzzleEventInfo::class.java)
    }

    override fun parse(jsonParser: JsonParser): PuzzleEventResponse? {
        val instance = PuzzleEventResponse()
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

    override fun parseField(`object`: PuzzleEventResponse, fieldName: String, jsonParser: JsonParser) {
        if ("event" == fieldName) {
            // A non-object event, JSON null included, makes the nested mapper return null and
            // clears puzzleEventInfo. After an object it leaves the parser on END_OBJECT, so
            // parse's skipChildren does nothing.
            `object`.puzzleEventInfo = puzzleEventInfoMapper.parse(jsonParser)
        }
    }

    override fun serialize(date: PuzzleEventResponse, generator: JsonGenerator, serializeNullFields: Boolean) {
        if (serializeNullFields) generator.writeStartObject()
        // A null event omits the key; true gives the nested object its own braces.
        if (date.puzzleEventInfo != null) {
            generator.writeFieldName("event")
            puzzleEventInfoMapper.serialize(date.puzzleEventInfo, generator, true)
        }
        if (serializeNullFields) generator.writeEndObject()
    }
}
