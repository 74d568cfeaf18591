package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonGeneratorUtils
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import java.io.IOException

class `SimilarResourceQuery$$JsonObjectMapper` : JsonMapper<SimilarResourceQuery>() {
    @Throws(IOException::class)
    override fun parse(parser: JsonParser): SimilarResourceQuery? {
        val instance = SimilarResourceQuery()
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
        instance: SimilarResourceQuery,
        fieldName: String?,
        jsonParser: JsonParser,
    ) {
        if ("myWork" == fieldName) {
            // Any value that is not an array gives an empty list.
            if (jsonParser.n() == JsonToken.START_ARRAY) {
                val list: ArrayList<String> = ArrayList()
                while (jsonParser.h0() !== JsonToken.END_ARRAY) {
                    // Each element is read as a string value.
                    list.add(jsonParser.d0())
                }
                instance.myWork = list
            } else {
                instance.myWork = emptyList()
            }
        } else if ("vip" == fieldName) {
            instance.vip = jsonParser.Q()
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        presentInfo: SimilarResourceQuery,
        generator: JsonGenerator,
        wrapInObject: Boolean,
    ) {
        if (wrapInObject) {
            generator.b0()
        }
        // Always true for this non-null list, so "myWork" is written even when empty.
        if (presentInfo.myWork != null) {
            val iterator = JsonGeneratorUtils.startArrayField(generator, "myWork", presentInfo.myWork)
            while (iterator.hasNext()) {
                // Null entries are dropped from the written array.
                val myWork: String? = iterator.next() as String?
                if (myWork != null) {
                    generator.c0(myWork)
                }
            }
            generator.n()
        }
        // vip is always written, zero included.
        generator.J(presentInfo.vip, "vip")
        if (wrapInObject) {
            generator.s()
        }
    }
}
