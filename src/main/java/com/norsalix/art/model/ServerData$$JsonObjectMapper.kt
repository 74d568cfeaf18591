package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import java.io.IOException

class `ServerData$$JsonObjectMapper` : JsonMapper<ServerData>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): ServerData? {
        val instance = ServerData()
        // When no token has been read yet, the parser is advanced to the first one.
        if (parser.n() == null) {
            parser.h0()
        }
        // Input that is not an object is skipped as a whole and yields null.
        if (parser.n() != JsonToken.START_OBJECT) {
            parser.j0()
            return null
        }
        // Each pass reads a field name, steps onto its value, then skips any value parseField did
        // not consume.
        while (parser.h0() != JsonToken.END_OBJECT) {
            val fieldName = parser.i()
            parser.h0()
            parseField(instance, fieldName, parser)
            parser.j0()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: ServerData, fieldName: String?, jp: JsonParser) {
        if ("timestamp" == fieldName) {
            // Only "timestamp" is read; other keys are skipped by the loop in parse.
            instance.timestamp = jp.b0()
        }
    }

    @Throws(IOException::class)
    override fun serialize(serverData: ServerData, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // The timestamp is always written, zero included.
        jsonGenerator.Q(serverData.timestamp, "timestamp")
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
