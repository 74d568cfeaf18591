package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.io.IOException

class `DailyBadgeList$$JsonObjectMapper` : JsonMapper<DailyBadgeList>() {
    @Throws(IOException::class)
    override fun parse(jp: n22): DailyBadgeList? {
        val instance = DailyBadgeList()
        if (jp.n() == null) {
            jp.h0()
        }
        if (jp.n() != d32.START_OBJECT) {
            jp.j0()
            return null
        }
        while (jp.h0() != d32.END_OBJECT) {
            val fieldName = jp.i()
            jp.h0()
            parseField(instance, fieldName, jp)
            jp.j0()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(
        objectInstance: DailyBadgeList,
        fieldName: String?,
        jp: n22
    ) {
        if ("badge_list".equals(fieldName)) {
            // A non-array badge_list yields an empty list; elements that parse to null are still
            // kept.
            if (jp.n() == d32.START_ARRAY) {
                val list: ArrayList<DailyBadgeInfo> = ArrayList()
                // The loop advances onto each element's start token before the nested parse.
                while (jp.h0() != d32.END_ARRAY) {
                    val dailyBadgeInfo =
                        dailyBadgeInfoMapper.parse(jp)
                    list.add(dailyBadgeInfo)
                }
                objectInstance.dailyBadgeList = list
            } else {
                objectInstance.dailyBadgeList = ArrayList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        objectInstance: DailyBadgeList,
        generator: x12,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            generator.b0()
        }
        // The field is non-null, so badge_list is always written, as [] when empty.
        val lslist: List<DailyBadgeInfo?>? = objectInstance.dailyBadgeList
        if (lslist != null) {
            generator.x("badge_list")
            generator.a0()
            for (lslistitem in lslist) {
                // Null elements are skipped on write, so output can have fewer badges than the
                // parsed list held.
                if (lslistitem != null) {
                    dailyBadgeInfoMapper.serialize(lslistitem, generator, true)
                }
            }
            generator.n()
        }
        if (writeStartAndEnd) {
            generator.s()
        }
    }

    /**
     * Nested badge mapper is fetched once and reused by every parse and serialize.
     */
    companion object {
        private val dailyBadgeInfoMapper = LoganSquare.mapperFor(
            DailyBadgeInfo::class.java
        )
    }
}
