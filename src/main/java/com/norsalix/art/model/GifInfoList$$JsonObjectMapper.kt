package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.l
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.io.IOException
import java.util.ArrayList

/**
 * Reads and writes GifInfoList using the same token loop as the other mappers.
 */
class `GifInfoList$$JsonObjectMapper` : JsonMapper<GifInfoList>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: n22): GifInfoList? {
        val instance = GifInfoList()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != d32.END_OBJECT) {
            val str: String? = jsonParser.i()
            jsonParser.h0()
            parseField(instance, str, jsonParser)
            jsonParser.j0()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: GifInfoList, str: String?, jsonParser: n22) {
        if ("gif_list" != str) {
            return
        }

        // A non-array value such as null or an object replaces any earlier list with an empty one.
        if (jsonParser.n() == d32.START_ARRAY) {
            val arrayList: MutableList<GifInfo> = ArrayList<GifInfo>()
            while (true) {
                if (jsonParser.h0() == d32.END_ARRAY) {
                    break
                }

                // An element that is not an object parses to null and is still added to the list.
                arrayList.add(gifInfoMapper.parse(jsonParser))
            }
            instance.gifList = arrayList
        } else {
            // A value that is not an array leaves the list empty
            instance.gifList = emptyList()
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: GifInfoList, jsonGenerator: x12, writeStartEnd: Boolean) {

        if (writeStartEnd) {
            jsonGenerator.b0()
        }

        val gifList = instance.gifList
        if (gifList != null) {
            val iterator = l.g(jsonGenerator, "gif_list", gifList).iterator()
            while (iterator.hasNext()) {
                // Null entries are skipped on output, so parsing and then writing can drop
                // elements.
                val gifInfo = iterator.next() as GifInfo?
                if (gifInfo != null) {
                    gifInfoMapper.serialize(gifInfo, jsonGenerator, true)
                }
            }

            jsonGenerator.n()
        }

        if (writeStartEnd) {
            jsonGenerator.s()
        }
    }

    companion object {
        private val gifInfoMapper: JsonMapper<GifInfo> = LoganSquare.mapperFor<GifInfo>(GifInfo::class.java)
    }
}
