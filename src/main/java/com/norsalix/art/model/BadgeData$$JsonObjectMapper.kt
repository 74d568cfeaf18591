package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/** Maps BadgeData: the badge under the "badge" key, null when absent. */
class `BadgeData$$JsonObjectMapper` : JsonMapper<BadgeData>() {
    companion object {
        /**
         * This is looked up once, when the companion initialises, and shared by all instances.
         */
        private val badgeMapper = LoganSquare.mapperFor(Badge::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jp: JsonParser): BadgeData? {
        val instance = BadgeData()
        if (jp.getCurrentToken() == null) {
            jp.nextToken()
        }
        if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
            jp.skipChildren()
            return null
        }
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jp.getCurrentName()
            jp.nextToken()
            parseField(instance, fieldName, jp)
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: BadgeData, fieldName: String?, jp: JsonParser) {
        if ("badge" == fieldName) {
            // A value that is not an object, such as JSON null, makes badgeMapper return null, so
            // badge becomes null.
            instance.badge = badgeMapper.parse(jp)
        }
    }

    @Throws(IOException::class)
    override fun serialize(data: BadgeData, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // A null badge writes no key, and parsing that output gives a null badge again.
        data.badge?.let {
            generator.writeFieldName("badge")
            badgeMapper.serialize(it, generator, true)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
