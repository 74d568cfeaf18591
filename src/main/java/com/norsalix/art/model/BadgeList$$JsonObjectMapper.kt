/*
 * Converts BadgeList to and from JSON under the single key badge_list, reading and writing each
 * element through a Badge mapper fetched once for the class. parse checks for an opening object
 * and feeds each key to parseField. serialize writes the array only when the list is set.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper

class `BadgeList$$JsonObjectMapper` : JsonMapper<BadgeList>() {
    companion object {
        private val badgeMapper = LoganSquare.mapperFor(Badge::class.java)
    }

    /**
     * Returns null without reading fields when the first token is not an opening brace, for
     * example a top-level JSON null.
     */
    override fun parse(parser: JsonParser): BadgeList? {
        val instance = BadgeList()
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

    override fun parseField(`object`: BadgeList, fieldName: String, jsonParser: JsonParser) {
        // If badge_list is absent, the data class default of an empty list remains; if it is
        // present but not an array, it is also set to an empty list.
        if ("badge_list" == fieldName) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val badgeList = ArrayList<Badge>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each array element is handed to the Badge mapper while the parser sits on
                    // that element's first token.
                    badgeList.add(badgeMapper.parse(jsonParser))
                }
                `object`.badgeList = badgeList
            } else `object`.badgeList = emptyList()
        }
    }

    override fun serialize(date: BadgeList, generator: JsonGenerator, serializeNullFields: Boolean) {
        if (serializeNullFields) generator.writeStartObject()
        if (date.badgeList != null) {
            val lightweightList =
                JsonWriteHelper.startArrayField(generator, "badge_list", date.badgeList)
            for (pojo in lightweightList) {
                // Null entries are left out, so the written array can be shorter than the list.
                val badge = pojo as Badge?
                if (badge != null) badgeMapper.serialize(
                    badge,
                    generator,
                    true
                )
            }
            generator.writeEndArray()
        }
        if (serializeNullFields) generator.writeEndObject()
    }
}
