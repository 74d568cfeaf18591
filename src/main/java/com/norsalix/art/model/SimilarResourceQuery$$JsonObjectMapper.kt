/*
 * Reads and writes SimilarResourceQuery as a JSON object with a myWork array of strings and a vip
 * number. parse advances onto the object, steps through its fields and passes each value to
 * parseField, skipping whatever value was left unread. serialize writes myWork before vip.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `SimilarResourceQuery$$JsonObjectMapper` : JsonMapper<SimilarResourceQuery>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): SimilarResourceQuery? {
        val instance = SimilarResourceQuery()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // A non-object input, such as null or an array, is skipped and gives null.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips any nested value that parseField did not consume, such as an unknown object
            // field.
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        instance: SimilarResourceQuery,
        fieldName: String?,
        jsonParser: JsonParser,
    ) {
        if ("myWork" == fieldName) {
            // A non-array value, such as null or a number, leaves myWork empty.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list: ArrayList<String> = ArrayList()
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    // getValueAsString reads each scalar element as text, so [1, "a"] becomes
                    // ["1", "a"].
                    list.add(jsonParser.getValueAsString())
                }
                instance.myWork = list
            } else {
                instance.myWork = emptyList()
            }
        } else if ("vip" == fieldName) {
            // getValueAsInt turns "2" into 2, and gives 0 for a value it cannot read as a number.
            instance.vip = jsonParser.getValueAsInt()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        presentInfo: SimilarResourceQuery,
        generator: JsonGenerator,
        wrapInObject: Boolean,
    ) {
        // When wrapInObject is false, the caller owns the surrounding braces.
        if (wrapInObject) {
            generator.writeStartObject()
        }
        if (presentInfo.myWork != null) {
            val iterator = JsonWriteHelper.startArrayField(generator, "myWork", presentInfo.myWork)
            while (iterator.hasNext()) {
                // Null entries are skipped, and each remaining entry is written as a JSON string.
                val myWork: String? = iterator.next() as String?
                if (myWork != null) {
                    generator.writeString(myWork)
                }
            }
            generator.writeEndArray()
        }
        // vip is always written, so a value of 0 still appears as "vip":0.
        generator.writeNumberField("vip", presentInfo.vip)
        if (wrapInObject) {
            generator.writeEndObject()
        }
    }
}
