/*
 * Converts GifInfoList to and from JSON as an object with a single "gif_list" array. Each array
 * element is parsed and written by a shared GifInfo mapper, so the per-item rules live in that
 * mapper. parse accepts input positioned on the object start or before any token.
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

class `GifInfoList$$JsonObjectMapper` : JsonMapper<GifInfoList>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GifInfoList? {
        val instance = GifInfoList()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Input that is not an object is skipped and yields null, not an empty list holder.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val str: String? = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, str, jsonParser)
            // Skips any nested value left unread, such as an unknown key holding an array.
            jsonParser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: GifInfoList, str: String?, jsonParser: JsonParser) {
        if ("gif_list" != str) {
            return
        }

        if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            val arrayList: MutableList<GifInfo> = ArrayList<GifInfo>()
            while (true) {
                // The loop stops at the array's closing token; each element's start token is
                // passed on to the GifInfo mapper.
                if (jsonParser.nextToken() == JsonToken.END_ARRAY) {
                    break
                }

                arrayList.add(gifInfoMapper.parse(jsonParser))
            }
            instance.gifList = arrayList
        } else {
            // A value that is not an array leaves the list empty
            instance.gifList = emptyList()
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: GifInfoList, jsonGenerator: JsonGenerator, writeStartEnd: Boolean) {

        if (writeStartEnd) {
            jsonGenerator.writeStartObject()
        }

        val gifList = instance.gifList
        if (gifList != null) {
            // Null items are skipped, so the output array can be shorter than the list;
            // writeEndArray closes the "gif_list" array.
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "gif_list", gifList).iterator()
            while (iterator.hasNext()) {
                val gifInfo = iterator.next() as GifInfo?
                if (gifInfo != null) {
                    gifInfoMapper.serialize(gifInfo, jsonGenerator, true)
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
         * Looked up once and shared by all calls.
         */
        private val gifInfoMapper: JsonMapper<GifInfo> = LoganSquare.mapperFor<GifInfo>(GifInfo::class.java)
    }
}
