/*
 * Converts CardEventResponse to and from JSON as a LoganSquare JsonMapper. It recognises only the
 * event key and passes its value to the CardEventInfo mapper held in the companion object. The
 * outer object's braces are handled here and the inner object's by that mapper.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `CardEventResponse$$JsonObjectMapper` : JsonMapper<CardEventResponse>() {

    companion object {
        private val CARDEVENTINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor<CardEventInfo>(CardEventInfo::class.java)
    }


    override fun parse(jsonParser: JsonParser): CardEventResponse? {
        val instance = CardEventResponse()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Every key other than event is ignored and then skipped by parse. The parser is on the
     * value's first token when the nested mapper is called.
     */
    override fun parseField(instance: CardEventResponse, fieldName: String?, jsonParser: JsonParser) {
        when {
            "event".equals(fieldName) -> instance.cardEventInfo = CARDEVENTINFO__JSONOBJECTMAPPER.parse(jsonParser)
        }
    }

    override fun serialize(instance: CardEventResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.cardEventInfo != null) {
            // The key is written here because the nested serialize, called with true, writes only
            // the inner object's braces and fields.
            jsonGenerator.writeFieldName("event")
            CARDEVENTINFO__JSONOBJECTMAPPER.serialize(instance.cardEventInfo, jsonGenerator, true)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
