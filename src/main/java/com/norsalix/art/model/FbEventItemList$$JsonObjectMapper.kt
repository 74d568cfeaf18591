/*
 * Converts FbEventItemList to and from JSON under the LoganSquare JsonMapper contract, using a
 * single "fb_event_list" array of FbEventItem objects. parse walks the object's fields and passes
 * each value to parseField, which builds the list by handing every element to a shared FbEventItem
 * mapper. serialize writes the same array back with that mapper.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException
import java.util.ArrayList

class `FbEventItemList$$JsonObjectMapper` : JsonMapper<FbEventItemList>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): FbEventItemList? {
        val instance = FbEventItemList()
        // When parsing starts before any token has been read, advance once so the START_OBJECT
        // check sees real input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Any input that is not an object is skipped whole and yields null, not an empty instance.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // parseField reads each value, then skipChildren jumps past any nested object or array it
        // left unread, so unknown keys such as {"x":{...}} don't break the loop.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val str: String? = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, str, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: FbEventItemList, str: String?, jsonParser: JsonParser) {
        if ("fb_event_list" != str) {
            return
        }
        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            val arrayList: MutableList<FbEventItem> = ArrayList<FbEventItem>()
            while (true) {
                // Each element's start token is left current so the FbEventItem mapper parses from
                // it; an empty array produces an empty list.
                if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                    break
                }
                arrayList.add(fbEventItemMapper.parse(jsonParser))
            }
            instance.fbEventItemList = arrayList
            return
        }
        // A value that is not an array leaves the list empty
        instance.fbEventItemList = emptyList<FbEventItem>()
    }

    @Throws(IOException::class)
    override fun serialize(instance: FbEventItemList, jsonGenerator: JsonGenerator, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            jsonGenerator.writeStartObject()
        }
        val fbEventList = instance.fbEventItemList
        if (fbEventList != null) {
            // Null items are skipped, so the written array can be shorter than the list;
            // writeEndArray closes the array written for "fb_event_list".
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "fb_event_list", fbEventList).iterator()
            while (iterator.hasNext()) {
                val fbEventItem = iterator.next() as FbEventItem?
                if (fbEventItem != null) {
                    fbEventItemMapper.serialize(fbEventItem, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (writeStartEnd) {
            jsonGenerator.writeEndObject()
        }
    }

    companion object {
        /**
         * Looked up once and shared by every parse and serialize call.
         */
        private val fbEventItemMapper: JsonMapper<FbEventItem> = LoganSquare.mapperFor<FbEventItem>(FbEventItem::class.java)
    }
}
