/*
 * Reads and writes ModuleEvent as JSON and touches only group_list, whose entries go through the
 * LoganSquare mapper for Group. parse feeds each object field to parseField. serialize opens the
 * array through JsonWriteHelper.startArrayField, writes each non-null group as a full object, and
 * closes the array itself. title and claimedRewardSet are never read or written.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonToken

class `ModuleEvent$$JsonObjectMapper` : JsonMapper<ModuleEvent>() {

    private val groupMapper: JsonMapper<Group> =
            LoganSquare.mapperFor(Group::class.java)


    override fun parse(jsonParser: JsonParser): ModuleEvent? {
        val instance = ModuleEvent()
        // Moves the parser forward once if it is unstarted, so the object check sees the first
        // token.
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
            // Skips any nested value that parseField left unread, which keeps the loop on field
            // names.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ModuleEvent, fieldName: String?, jsonParser: JsonParser) {
        when(fieldName) {
            "group_list" -> {
                // A value that is not an array, such as null, resets groupList to an empty list.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    val collection = arrayListOf<Group>()
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        val item = groupMapper.parse(jsonParser)
                        collection.add(item)
                    }
                    instance.groupList = collection
                } else {
                    instance.groupList = arrayListOf()
                }
            }
        }
    }

    override fun serialize(
            instance: ModuleEvent,
            jsonGenerator: JsonGenerator,
            writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }

        instance.groupList?.let {
            // The helper gives an iterator over the list. The writeEndArray below closes the
            // array, so the two calls must stay paired.
            val groupistIter = JsonWriteHelper.startArrayField(jsonGenerator, "group_list", it)
            while (groupistIter.hasNext()) {
                val item = groupistIter.next() as Group?
                if (item != null) {
                    groupMapper.serialize(item, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }

        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }

}
