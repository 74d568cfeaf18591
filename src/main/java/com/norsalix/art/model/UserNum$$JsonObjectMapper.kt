package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

class `UserNum$$JsonObjectMapper` : JsonMapper<UserNum>() {
    override fun parse(jsonParser: JsonParser): UserNum? {
        val result = UserNum()
        // With no current token the parser is advanced once so a fresh parser starts on the first
        // token.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Anything other than an object is skipped whole and yields null, not an empty instance.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(result, fieldName, jsonParser)
            // Skips the rest of a nested value so unknown or compound fields do not break the
            // loop.
            jsonParser.j0()
        }
        return result
    }

    override fun parseField(
        result: UserNum,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        if ("num" == fieldName) {
            result.num = jsonParser.Q()
        }
    }

    override fun serialize(
        obj: UserNum,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // False when this object is written inside an enclosing object that already opened and
        // closes the braces.
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        jsonGenerator.J(obj.num, "num")
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
