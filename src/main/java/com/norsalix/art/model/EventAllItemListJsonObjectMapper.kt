/*
 * Maps EventAllItemList to and from JSON for LoganSquare. parse walks the fields of an object and
 * hands each one to parseField, which builds the item list by delegating to the EventItem mapper.
 * serialize writes the list under event_list and leaves out null items.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonToken

class `EventAllItemList$$JsonObjectMapper` : JsonMapper<EventAllItemList>() {
    private val EVENT_ITM_TYPE_MAPPER = LoganSquare.mapperFor(EventItem::class.java)
    override fun parse(jsonParser: JsonParser): EventAllItemList? {
        val eventItemList = EventAllItemList()
        // Advances once if the parser has not started yet. Input that is not an object is then
        // skipped and yields null.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each loop reads a field name and steps onto its value for parseField. skipChildren then
        // passes over any object or array value left unread.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val singleItemKey = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(eventItemList, singleItemKey, jsonParser)
            jsonParser.skipChildren()
        }
        return eventItemList
    }

    /**
     * With writeStartAndEnd false, the caller must already have opened the enclosing object.
     */
    override fun serialize(eventAllItemList: EventAllItemList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        val lista = eventAllItemList.eventItemList
        if (lista != null) {
            // Writes the field name and opens the array, returning the list's iterator
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "event_list", lista)
            while (iterator.hasNext()) {
                val eventItem = iterator.next() as EventItem?
                if (eventItem != null) {
                    // Each item is written as a complete object with its own braces.
                    EVENT_ITM_TYPE_MAPPER.serialize(eventItem, jsonGenerator, true)
                }
            }
            // Closes the array that startArrayField opened.
            jsonGenerator.writeEndArray()
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }



    override fun parseField(objectInstance: EventAllItemList, fieldName: String, jsonParser: JsonParser) {
        // Other field names are ignored here, and parse skips their values.
        if ("event_list" == fieldName) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val arrayList: MutableList<EventItem> = ArrayList()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val mapped = EVENT_ITM_TYPE_MAPPER.parse(jsonParser)
                    arrayList.add(mapped)
                }
                objectInstance.eventItemList = arrayList
            } else {
                // A non-array value, such as null, leaves an empty list.
                objectInstance.eventItemList = listOf()
            }
        }
    }
}
