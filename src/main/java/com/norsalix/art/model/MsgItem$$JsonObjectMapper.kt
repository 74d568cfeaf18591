package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.io.IOException

class `MsgItem$$JsonObjectMapper`: JsonMapper<MsgItem>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: n22): MsgItem? {
        val instance = MsgItem()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Input that does not start with START_OBJECT returns null instead of a default MsgItem.
        if (jsonParser.n() !== d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() !== d32.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(instance: MsgItem, fieldName: String?, jsonParser: n22) {
    }

    @Throws(IOException::class)
    override fun serialize(instance: MsgItem, generator: x12, writeStartAndEnd: Boolean) {
        // When writeStartAndEnd is false, the caller is expected to write the enclosing object
        // boundaries.
        if (writeStartAndEnd) {
            generator.b0()
        }
        if (writeStartAndEnd) {
            generator.s()
        }
    }
}
