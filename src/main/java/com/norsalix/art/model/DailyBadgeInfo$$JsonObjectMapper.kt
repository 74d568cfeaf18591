package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.io.IOException

class `DailyBadgeInfo$$JsonObjectMapper` : JsonMapper<DailyBadgeInfo>() {
    @Throws(IOException::class)
    override fun parse(jp: n22): DailyBadgeInfo? {
        val instance = DailyBadgeInfo()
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
        objectInstance: DailyBadgeInfo,
        fieldName: String?,
        jp: n22
    ) {
        if ("img".equals(fieldName)) {
            objectInstance.darkBadgeUrl = jp.d0()
        } else if ("id".equals(fieldName)) {
            objectInstance.id = jp.d0()
        } else if ("img2".equals(fieldName)) {
            objectInstance.lightBadgeUrl = jp.d0()
        } else if ("name".equals(fieldName)) {
            objectInstance.name = jp.d0()
        } else if ("opened_at".equals(fieldName)) {
            // opened_at is read as a long, so the timestamp is not limited to int range.
            objectInstance.openTime = jp.b0()
        } else if ("res_list".equals(fieldName)) {
            // A non-array value, such as null, leaves an empty list instead of failing.
            if (jp.n() == d32.START_ARRAY) {
                val list: ArrayList<PaintingTaskBrief> = ArrayList()
                while (jp.h0() != d32.END_ARRAY) {
                    // Each element is parsed from its own start token; a non-object element comes
                    // back as null from the nested mapper and is still added.
                    val paintingTaskBrief =
                        paintingTaskBriefMapper.parse(jp)
                    list.add(paintingTaskBrief)
                }
                objectInstance.paintList = list
            } else {
                objectInstance.paintList = ArrayList()
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(
        objectInstance: DailyBadgeInfo,
        generator: x12,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            generator.b0()
        }
        if (objectInstance.darkBadgeUrl != null) {
            generator.d0("img", objectInstance.darkBadgeUrl)
        }
        if (objectInstance.id != null) {
            generator.d0("id", objectInstance.id)
        }
        if (objectInstance.lightBadgeUrl != null) {
            generator.d0("img2", objectInstance.lightBadgeUrl)
        }
        if (objectInstance.name != null) {
            generator.d0("name", objectInstance.name)
        }
        // opened_at is always written, even as 0.
        generator.Q(objectInstance.openTime, "opened_at")
        val lslist: List<PaintingTaskBrief?>? = objectInstance.paintList
        if (lslist != null) {
            generator.x("res_list")
            generator.a0()
            for (lslistitem in lslist) {
                // Null entries are dropped on write, so a parse and write round trip can shrink
                // the list.
                if (lslistitem != null) {
                    paintingTaskBriefMapper.serialize(lslistitem, generator, true)
                }
            }
            generator.n()
        }
        if (writeStartAndEnd) {
            generator.s()
        }
    }

    /**
     * One shared mapper for nested paintings, looked up once when this class loads.
     */
    companion object {
        private val paintingTaskBriefMapper =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }
}
