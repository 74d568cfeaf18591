package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

@Suppress("MemberVisibilityCanBePrivate", "CanBeVal", "PropertyName")
class `PostUgcResult$$JsonObjectMapper` : JsonMapper<PostUgcResult?>() {
    /**
     * An input that is not an object gives null; fields missing from the object keep their
     * empty-string or zero defaults.
     */
    override fun parse(jsonParser: JsonParser): PostUgcResult? {
        val instance = PostUgcResult()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(instance: PostUgcResult?, fieldName: String?, jsonParser: JsonParser) {
        if ("created_at" == fieldName) {
            // created_at is read as a Long, matching the Long property.
            instance!!.createdAt = jsonParser.b0()
        } else if ("finish" == fieldName) {
            instance!!.finish = jsonParser.d0()
        } else if ("id" == fieldName) {
            instance!!.id = jsonParser.d0()
        } else if ("preview_finish" == fieldName) {
            instance!!.previewFinish = jsonParser.d0()
        }
    }

    override fun serialize(`object`: PostUgcResult?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        // created_at is always written, even when it is still the zero default.
        jsonGenerator.Q(`object`!!.createdAt, "created_at")
        // These properties are non-null Strings, so these checks always pass and every field is
        // written, including empty strings.
        if (`object`.finish != null) {
            jsonGenerator.d0("finish", `object`.finish)
        }
        if (`object`.id != null) {
            jsonGenerator.d0("id", `object`.id)
        }
        if (`object`.previewFinish != null) {
            jsonGenerator.d0("preview_finish", `object`.previewFinish)
        }
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
