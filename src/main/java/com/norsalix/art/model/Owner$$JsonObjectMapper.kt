package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

class `Owner$$JsonObjectMapper` : JsonMapper<Owner>() {

    override fun parse(jsonParser: JsonParser): Owner? {
        val instance = Owner()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Non-object input, such as JSON null, is skipped and returns null instead of throwing.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            // Skip whatever is left of this value so unknown keys are passed over and the loop
            // stays on the field names.
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(
        instance: Owner?,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        // Unmatched keys fall through and are ignored, so the data class defaults remain.
        if ("avatar".equals(fieldName)) {
            instance!!.avatar = jsonParser.d0()
        } else if ("id".equals(fieldName)) {
            instance!!.id = jsonParser.d0()
        } else if ("name".equals(fieldName)) {
            instance!!.name = jsonParser.d0()
        }
    }

    override fun serialize(
        instance: Owner,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // These properties are non-null Strings, so the checks always pass and all three keys are
        // written.
        if (instance.avatar != null) {
            jsonGenerator.d0("avatar", instance.avatar)
        }
        if (instance.id != null) {
            jsonGenerator.d0("id", instance.id)
        }
        if (instance.name != null) {
            jsonGenerator.d0("name", instance.name)
        }
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
