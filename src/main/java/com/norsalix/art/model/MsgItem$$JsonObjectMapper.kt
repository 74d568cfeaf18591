/*
 * Maps MsgItem to and from JSON but carries no fields across. parse only checks that the value is
 * an object and steps past its keys. serialize writes at most an empty object.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

class `MsgItem$$JsonObjectMapper`: JsonMapper<MsgItem>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): MsgItem? {
        val instance = MsgItem()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Every key is ignored, so msgContent and pubId keep their empty-string defaults after
     * parsing.
     */
    override fun parseField(instance: MsgItem, fieldName: String?, jsonParser: JsonParser) {
    }

    @Throws(IOException::class)
    override fun serialize(instance: MsgItem, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // With writeStartAndEnd true the output is exactly {}; with false nothing is written.
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
