/*
 * Maps SupportSearchResult to and from a JSON object that holds a single numeric result field.
 * parse advances onto the object, visits each field and lets parseField read result, skipping
 * every other key. serialize writes result, wrapped in braces only when writeStartAndEnd is true.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `SupportSearchResult$$JsonObjectMapper` : JsonMapper<SupportSearchResult>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): SupportSearchResult? {
        val instance = SupportSearchResult()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // A non-object input, such as null or an array, is skipped and gives null instead of a
        // default instance.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips any nested value under an unread key, so the loop resumes at the next field
            // name.
            parser.skipChildren()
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
            // getValueAsInt turns "1" into 1, and gives 0 for a value it cannot read as a number.
            instance!!.result = jsonParser.getValueAsInt()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        result: SupportSearchResult?,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // result must be non-null here; otherwise the !! throws NullPointerException.
        jsonGenerator.writeNumberField("result", result!!.result)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
