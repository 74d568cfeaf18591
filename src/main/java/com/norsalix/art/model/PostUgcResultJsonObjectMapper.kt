/*
 * Converts PostUgcResult to and from JSON through Jackson's streaming API for LoganSquare. parse
 * checks for an object, then passes each key's value to parseField, which sets the matching
 * property. Unknown keys are skipped. serialize writes created_at first, then the three strings.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

@Suppress("MemberVisibilityCanBePrivate", "CanBeVal", "PropertyName")
class `PostUgcResult$$JsonObjectMapper` : JsonMapper<PostUgcResult?>() {
    override fun parse(jsonParser: JsonParser): PostUgcResult? {
        val instance = PostUgcResult()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object is skipped and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested value under an unknown key, so the next iteration reads a field
            // name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: PostUgcResult?, fieldName: String?, jsonParser: JsonParser) {
        if ("created_at" == fieldName) {
            // getValueAsLong gives 0 for a JSON null or a non-numeric value.
            instance!!.createdAt = jsonParser.getValueAsLong()
        } else if ("finish" == fieldName) {
            // The "" fallback keeps these non-null String properties filled when the value is JSON
            // null or not a scalar.
            instance!!.finish = jsonParser.getValueAsString("")
        } else if ("id" == fieldName) {
            instance!!.id = jsonParser.getValueAsString("")
        } else if ("preview_finish" == fieldName) {
            instance!!.previewFinish = jsonParser.getValueAsString("")
        }
    }

    override fun serialize(`object`: PostUgcResult?, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        jsonGenerator.writeNumberField("created_at", `object`!!.createdAt)
        // Because parseField stores "" instead of null, a parsed object with a missing or null
        // finish is written back as "finish": "".
        if (`object`.finish != null) {
            jsonGenerator.writeStringField("finish", `object`.finish)
        }
        if (`object`.id != null) {
            jsonGenerator.writeStringField("id", `object`.id)
        }
        if (`object`.previewFinish != null) {
            jsonGenerator.writeStringField("preview_finish", `object`.previewFinish)
        }
        // Closes only the object this call opened, matching the check at the start.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
