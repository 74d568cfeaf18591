/*
 * Converts Card objects to and from JSON as a LoganSquare mapper, using Jackson's streaming parser
 * and generator. parse checks that the stream is at an object. It then walks each field name,
 * steps to that field's value and hands both to parseField, which copies recognised keys into the
 * Card and ignores the rest. serialize writes the fields back under the same JSON names. It leaves
 * out null strings but always writes the two Int fields.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Card$$JsonObjectMapper` : JsonMapper<Card>() {
    override fun parse(jsonParser: JsonParser): Card? {
        val instance = Card()
        // If parsing begins before any token has been read, advance once so the current token can
        // be the object's opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty Card.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            // Moves from the field name to its value, which parseField reads as the current token.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Skips any nested object or array left under an unknown or non-scalar field, so the
            // next loop step lands on the following field name; after a scalar value this does
            // nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Names not listed fall through and leave the instance unchanged; the JSON key "parent_key" is
     * stored in moduleKey, not a field of that name.
     */
    override fun parseField(instance: Card, fieldName: String?, jsonParser: JsonParser) {
        when (fieldName) {
            "card" -> instance.card = jsonParser.getValueAsString()
            "id" -> instance.id = jsonParser.getValueAsString()
            "parent_key" -> instance.moduleKey = jsonParser.getValueAsString()
            "name" -> instance.name = jsonParser.getValueAsString()
            "ori_layout" -> instance.oriLayout = jsonParser.getValueAsInt()
            "priority" -> instance.priority = jsonParser.getValueAsInt()
            "reference_key" -> instance.referenceKey = jsonParser.getValueAsString()
            "reference_name" -> instance.referenceName = jsonParser.getValueAsString()
            "type" -> instance.type = jsonParser.getValueAsString()
            "url" -> instance.url = jsonParser.getValueAsString()
        }
    }

    /**
     * Passing false for writeStartAndEnd lets a caller write these fields into an object it has
     * already opened.
     */
    override fun serialize(obj: Card, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (obj.card != null) {
            jsonGenerator.writeStringField("card", obj.card)
        }
        if (obj.id != null) {
            jsonGenerator.writeStringField("id", obj.id)
        }
        if (obj.moduleKey != null) {
            jsonGenerator.writeStringField("parent_key", obj.moduleKey)
        }
        if (obj.name != null) {
            jsonGenerator.writeStringField("name", obj.name)
        }
        // The Int fields have no null case, so their default of 0 is still written out.
        jsonGenerator.writeNumberField("ori_layout", obj.oriLayout)
        jsonGenerator.writeNumberField("priority", obj.priority)
        if (obj.referenceKey != null) {
            jsonGenerator.writeStringField("reference_key", obj.referenceKey)
        }
        if (obj.referenceName != null) {
            jsonGenerator.writeStringField("reference_name", obj.referenceName)
        }
        if (obj.type != null) {
            jsonGenerator.writeStringField("type", obj.type)
        }
        if (obj.url != null) {
            jsonGenerator.writeStringField("url", obj.url)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
