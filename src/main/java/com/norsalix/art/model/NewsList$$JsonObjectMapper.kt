/*
 * Converts NewsList to and from JSON, where the list sits under the news_list key as an array of
 * NewsInfo objects. parse and parseField follow the same token walk as the NewsInfo mapper and
 * hand each array element to that mapper. serialize writes each non-null element back through the
 * same mapper.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import java.util.ArrayList

class `NewsList$$JsonObjectMapper` : JsonMapper<NewsList>() {

    companion object {
        /**
         * Looked up once and reused for every element of every list.
         */
        private val newsInfoMapper = LoganSquare.mapperFor(NewsInfo::class.java)
    }

    override fun parse(parser: JsonParser): NewsList? {
        val instance = NewsList()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Anything other than a JSON object is skipped
        if (parser.getCurrentToken() !== JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(`object`: NewsList, fieldName: String?, parser: JsonParser) {
        if ("news_list" == fieldName) {
            if (parser.getCurrentToken() === JsonToken.START_ARRAY) {
                val collection = ArrayList<NewsInfo>()

                // Each call to the element mapper consumes one whole element and leaves the parser
                // on its last token, so the next nextToken reaches either the following element or
                // the closing bracket.
                while (parser.nextToken() !== JsonToken.END_ARRAY) {
                    collection.add(newsInfoMapper.parse(parser))
                }
                `object`.list = collection
            } else {
                // A non-array value (such as null) leaves an empty list
                `object`.list = emptyList()
            }
        }
    }

    override fun serialize(`object`: NewsList, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }

        val lstNewsInfo = `object`.list
        if (lstNewsInfo != null) {
            // The elements come from the iterator that JsonWriteHelper.startArrayField returns,
            // and writeEndArray below closes the array once that iterator is exhausted.
            val lstNewsInfoIter = JsonWriteHelper.startArrayField(generator, "news_list", lstNewsInfo)
            while (lstNewsInfoIter.hasNext()) {
                val lstNewsInfoElement = lstNewsInfoIter.next() as NewsInfo?
                if (lstNewsInfoElement != null) {
                    newsInfoMapper.serialize(lstNewsInfoElement, generator, true)
                }
            }
            generator.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
