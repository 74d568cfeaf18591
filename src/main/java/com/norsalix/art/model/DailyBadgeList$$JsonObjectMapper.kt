/*
 * Reads and writes DailyBadgeList JSON, whose only key, badge_list, is an array of badge objects.
 * Those badges are handled by a DailyBadgeInfo mapper that is looked up once in the companion.
 * parse loops over the object's keys and calls parseField for each one. serialize adds the braces
 * only when asked, so a caller can instead embed the field in an object it has opened itself.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

class `DailyBadgeList$$JsonObjectMapper` : JsonMapper<DailyBadgeList>() {
    @Throws(IOException::class)
    override fun parse(jp: JsonParser): DailyBadgeList? {
        val instance = DailyBadgeList()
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
            // Steps past any nested content of a key that parseField ignored; after badge_list,
            // the parser already sits at the array's end.
            jp.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        objectInstance: DailyBadgeList,
        fieldName: String?,
        jp: JsonParser
    ) {
        if ("badge_list".equals(fieldName)) {
            if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                val list: ArrayList<DailyBadgeInfo> = ArrayList()
                // Each badge is parsed in full, so the next call lands on the following element or
                // on the closing bracket.
                while (jp.nextToken() != JsonToken.END_ARRAY) {
                    val dailyBadgeInfo =
                        dailyBadgeInfoMapper.parse(jp)
                    list.add(dailyBadgeInfo)
                }
                objectInstance.dailyBadgeList = list
            } else {
                // A null or non-array value gives an empty list.
                objectInstance.dailyBadgeList = ArrayList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        objectInstance: DailyBadgeList,
        generator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        val lslist: List<DailyBadgeInfo?>? = objectInstance.dailyBadgeList
        if (lslist != null) {
            generator.writeFieldName("badge_list")
            generator.writeStartArray()
            for (lslistitem in lslist) {
                // Null badges are skipped; each remaining badge is written with its own braces.
                if (lslistitem != null) {
                    dailyBadgeInfoMapper.serialize(lslistitem, generator, true)
                }
            }
            generator.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

    companion object {
        private val dailyBadgeInfoMapper = LoganSquare.mapperFor(
            DailyBadgeInfo::class.java
        )
    }
}
