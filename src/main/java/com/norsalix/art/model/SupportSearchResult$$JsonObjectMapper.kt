package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import java.io.IOException

class `SupportSearchResult$$JsonObjectMapper` : JsonMapper<SupportSearchResult>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): SupportSearchResult? {
        val instance = SupportSearchResult()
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
    override fun parseField(
        instance: SupportSearchResult?,
        fieldName: String?,
        jsonParser: JsonParser,
    ) {
        if ("result" == fieldName) {
            // The instance is nullable here but must not be null, or this throws.
            instance!!.result = jsonParser.Q()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        result: SupportSearchResult?,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // A null result throws here instead of writing an empty object.
        jsonGenerator.J(result!!.result, "result")
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
