/*
 * Converts CardList to and from JSON as a LoganSquare JsonMapper. parse walks the object's keys,
 * and parseField turns a card_list array into Cards one element at a time through the Card mapper
 * in the companion object. serialize writes the list back as an array under the same key.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import java.util.ArrayList

class `CardList$$JsonObjectMapper` : JsonMapper<CardList>() {

    companion object {
        private val CARD__JSONOBJECTMAPPER = LoganSquare.mapperFor<Card>(Card::class.java)
    }


    override fun parse(jsonParser: JsonParser): CardList? {
        val instance = CardList()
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

    override fun parseField(instance: CardList, fieldName: String?, jsonParser: JsonParser) {
        when {
            "card_list".equals(fieldName) ->
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    // Only an array fills the list. Null or any other value gives an empty list,
                    // and every other key is ignored.
                    var list = ArrayList<Card>()
                    // Each element is read from its first token, and the loop ends on END_ARRAY,
                    // so [{...},{...},{...}] gives three Cards in order.
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        val card = CARD__JSONOBJECTMAPPER.parse(jsonParser)
                        list.add(card)
                    }
                    instance.cardList = list
                } else {
                    instance.cardList = emptyList()
                }
        }
    }

    override fun serialize(instance: CardList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val cardList = instance.cardList
        if (cardList != null) {
            // writes the field name and opens the array, then hands back the list's iterator
            @Suppress("UNCHECKED_CAST")
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "card_list", cardList) as Iterator<Card?>
            while (iterator.hasNext()) {
                val card = iterator.next()
                // Null Cards are skipped, so the written array can be shorter than the list.
                if (card != null) {
                    CARD__JSONOBJECTMAPPER.serialize(card, jsonGenerator, true)
                }
            }
            // Closes the array opened by startArrayField, so an empty list is written as
            // "card_list": [].
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
