package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException

/** Maps Badge by its JsonField names; a key that is absent keeps the model's default. */
class `Badge$$JsonObjectMapper` : JsonMapper<Badge>() {
    companion object {
        private val briefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    @Throws(IOException::class)
    override fun parse(jp: JsonParser): Badge? {
        // Keys that are absent keep the defaults of Badge.
        val instance = Badge()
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
    override fun parseField(instance: Badge, fieldName: String?, jp: JsonParser) {
        // This is checked before reading, because getValueAsLong and getValueAsInt give 0 for JSON
        // null. The nullable numbers get null instead.
        val isNull = jp.getCurrentToken() == JsonToken.VALUE_NULL
        // id falls back to "" for null or non-scalar values, while the other texts fall back to
        // null. The key hit_reward fills hintRewardCount, and res_key_list fills taskIdList.
        when (fieldName) {
            "id" -> instance.id = jp.getValueAsString("")
            "name" -> instance.name = jp.getValueAsString(null)
            "desc" -> instance.description = jp.getValueAsString(null)
            "img" -> instance.img = jp.getValueAsString(null)
            "img2" -> instance.img2 = jp.getValueAsString(null)
            "opened_at" -> instance.openedAt = if (isNull) null else jp.getValueAsLong()
            "hit_reward" -> instance.hintRewardCount = if (isNull) null else jp.getValueAsInt()
            "ad_reward" -> instance.adRewardCount = if (isNull) null else jp.getValueAsInt()
            "res_list" -> {
                // A value that is not an array gives an empty list. Elements that are not objects
                // parse to null and are dropped.
                val list = ArrayList<PaintingTaskBrief>()
                if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        briefMapper.parse(jp)?.let { list.add(it) }
                    }
                }
                instance.resList = list
            }
            "res_key_list" -> {
                val list = ArrayList<String>()
                if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
                    while (jp.nextToken() != JsonToken.END_ARRAY) {
                        // Null elements are dropped, so ["a", null] keeps only "a".
                        jp.getValueAsString(null)?.let { list.add(it) }
                    }
                }
                instance.taskIdList = list
            }
        }
    }

    @Throws(IOException::class)
    override fun serialize(badge: Badge, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        // id is always written, unlike the nullable fields that follow.
        generator.writeStringField("id", badge.id)
        badge.name?.let { generator.writeStringField("name", it) }
        badge.description?.let { generator.writeStringField("desc", it) }
        badge.img?.let { generator.writeStringField("img", it) }
        badge.img2?.let { generator.writeStringField("img2", it) }
        // A null number writes no key, so a parse of the output reads it back as null.
        badge.openedAt?.let { generator.writeNumberField("opened_at", it) }
        badge.hintRewardCount?.let { generator.writeNumberField("hit_reward", it) }
        badge.adRewardCount?.let { generator.writeNumberField("ad_reward", it) }
        // Both lists are always written, as [] when they are empty.
        generator.writeFieldName("res_list")
        generator.writeStartArray()
        for (brief in badge.resList) {
            briefMapper.serialize(brief, generator, true)
        }
        generator.writeEndArray()
        generator.writeFieldName("res_key_list")
        generator.writeStartArray()
        for (key in badge.taskIdList) {
            generator.writeString(key)
        }
        generator.writeEndArray()
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
