/*
 * Converts SimilarResource to and from JSON by handing each list element to the TagResource and
 * PaintingTaskBrief mappers. parse checks that the input is an object, moves the parser onto each
 * field's value and calls parseField, which fills hitList from hit_list and recList from rec_list.
 * serialize writes the same two arrays, hit_list first. The element mappers are fetched once and
 * shared by every call.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

class `SimilarResource$$JsonObjectMapper` : JsonMapper<SimilarResource>() {
    /**
     * LoganSquare.mapperFor runs once, when the companion is first initialized, and the same two
     * nested mappers then serve every parse and serialize call.
     */
    companion object {
        private val COM_PIXEL_ART_MODEL_TAGRESOURCE__JSONOBJECTMAPPER: JsonMapper<TagResource> =
            LoganSquare.mapperFor(TagResource::class.java)
        private val COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER: JsonMapper<PaintingTaskBrief> =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): SimilarResource? {
        val instance = SimilarResource()
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: SimilarResource, fieldName: String?, jsonParser: JsonParser) {
        if ("hit_list" == fieldName) {
            // Only a JSON array fills the list. Any other value, such as null or an object, sets
            // hitList to empty, and the outer parse then skips an object value.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list = ArrayList<TagResource>()
                // Each nextToken steps onto an element's START_OBJECT. The nested mapper reads
                // that object through its END_OBJECT, so the next nextToken reaches the following
                // element or END_ARRAY. For an array of two objects the loop runs twice.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val tagResource =
                        com.norsalix.art.model.`SimilarResource$$JsonObjectMapper`.Companion.COM_PIXEL_ART_MODEL_TAGRESOURCE__JSONOBJECTMAPPER.parse(
                            jsonParser
                        )
                    list.add(tagResource)
                }
                // The new list replaces any earlier one, so if hit_list appears twice the last
                // array wins.
                instance.hitList = list
            } else {
                instance.hitList = emptyList()
            }
        } else if ("rec_list" == fieldName) {
            // rec_list follows the same rules as hit_list, with PaintingTaskBrief elements.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val list: ArrayList<PaintingTaskBrief> = ArrayList()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    val brief =
                        com.norsalix.art.model.`SimilarResource$$JsonObjectMapper`.Companion.COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(
                            jsonParser
                        )
                    list.add(brief)
                }
                instance.recList = list
            } else {
                instance.recList = emptyList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        similarResource: SimilarResource,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean,
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (similarResource.hitList != null) {
            // The iterator from JsonWriteHelper.startArrayField supplies the elements of the list,
            // and the writeEndArray after the loop closes the hit_list array.
            val iterator =
                JsonWriteHelper.startArrayField(jsonGenerator, "hit_list", similarResource.hitList)
            while (iterator.hasNext()) {
                // Null elements are skipped, so a list of [a, null, b] writes two entries. Each
                // entry is written as a complete object because writeStartAndEnd is passed as
                // true.
                val next = iterator.next() as TagResource?
                if (next != null) {
                    com.norsalix.art.model.`SimilarResource$$JsonObjectMapper`.Companion.COM_PIXEL_ART_MODEL_TAGRESOURCE__JSONOBJECTMAPPER.serialize(
                        next,
                        jsonGenerator,
                        true
                    )
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (similarResource.recList != null) {
            val iterator =
                JsonWriteHelper.startArrayField(jsonGenerator, "rec_list", similarResource.recList)
            while (iterator.hasNext()) {
                // The same null skipping applies to rec_list entries.
                val next = iterator.next() as PaintingTaskBrief?
                if (next != null) {
                    com.norsalix.art.model.`SimilarResource$$JsonObjectMapper`.Companion.COM_PIXEL_ART_MODEL_PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(
                        next,
                        jsonGenerator,
                        true
                    )
                }
            }
            jsonGenerator.writeEndArray()
        }
        // With writeStartAndEnd false, the fields go into an object the caller has opened and must
        // close.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }

    }
}
