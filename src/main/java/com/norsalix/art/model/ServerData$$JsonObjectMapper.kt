/*
 * Converts ServerData to and from JSON through LoganSquare's JsonMapper contract, using Jackson's
 * streaming parser and generator. parse walks the fields of one object and hands each one to
 * parseField, which reads only timestamp. serialize writes timestamp and nothing else.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `ServerData$$JsonObjectMapper` : JsonMapper<ServerData>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): ServerData? {
        val instance = ServerData()
        // A parser that has not been advanced yet has no current token, so it is first moved onto
        // one.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Any value other than an object, such as a JSON null or an array, is skipped whole and
        // gives null instead of an instance.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // skipChildren steps over any object or array value that parseField left unread, such
            // as an unknown nested field, so the next nextToken lands on a field name or
            // END_OBJECT.
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ServerData, fieldName: String?, jp: JsonParser) {
        if ("timestamp" == fieldName) {
            // getValueAsLong turns "5" into 5, and gives 0 for a value it cannot read as a number.
            instance.timestamp = jp.getValueAsLong()
        }
    }

    @Throws(IOException::class)
    override fun serialize(serverData: ServerData, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        // With writeStartAndEnd false, only the field is written, into an object the caller has
        // already opened and must close.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("timestamp", serverData.timestamp)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
