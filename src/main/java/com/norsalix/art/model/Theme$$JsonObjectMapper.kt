package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.BaseGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken2

class `Theme$$JsonObjectMapper` : JsonMapper<Theme>() {
    override fun parse(jsonParser: JsonParser): Theme? {
        val instance = Theme()
        // A fresh parser has no current token yet, so it is advanced once to reach the opening
        // brace.
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, such as a JSON null, is skipped and yields null, not an
        // empty Theme.
        if (jsonParser.currentToken() != JsonToken2.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken2.END_OBJECT) {
            val _name = jsonParser.currentName()
            // Moves from the field name to its value, which parseField then reads.
            jsonParser.nextToken()
            parseField(instance, _name, jsonParser)
            // Skips the rest of any nested array or object, so unknown nested fields do not break
            // the loop.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Unknown names are ignored, and a missing key leaves the constructor default.
     */
    override fun parseField(instance: Theme?, fieldName: String?, jsonParser: JsonParser) {
        if ("is_ad_hide" == fieldName) {
            instance!!.adHide = jsonParser.readBoolean()
        } else if ("ad_reward" == fieldName) {
            instance!!.adReward = jsonParser.readInt()
        } else if ("banner_img" == fieldName) {
            instance!!.bannerImage = jsonParser.readString()
        } else if ("is_card_hide" == fieldName) {
            instance!!.cardHide = jsonParser.readBoolean()
        } else if ("card_reward" == fieldName) {
            instance!!.cardReward = jsonParser.readInt()
        } else if ("description" == fieldName) {
            instance!!.description = jsonParser.readString()
        } else if ("end_at" == fieldName) {
            // A JSON null is kept as null, not read as a number, so a missing end still reads as a
            // start-only range.
            instance!!.endAt = if (jsonParser.currentToken() != JsonToken2.VALUE_NULL) jsonParser.readLong() else null
        } else if ("is_hint_hide" == fieldName) {
            instance!!.hintHide = jsonParser.readBoolean()
        } else if ("hint_reward" == fieldName) {
            instance!!.hintReward = jsonParser.readInt()
        } else if ("id" == fieldName) {
            instance!!.id = jsonParser.readString()
        } else if ("start_at" == fieldName) {
            instance!!.startAt = if (jsonParser.currentToken() != JsonToken2.VALUE_NULL) jsonParser.readLong() else null
        } else if ("theme_type" == fieldName) {
            instance!!.themeType = jsonParser.readInt()
        } else if ("title" == fieldName) {
            instance!!.title = jsonParser.readString()
        }
    }

    override fun serialize(
        instance: Theme?,
        jsonGenerator: BaseGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Booleans and ints are always written, while null strings and longs are left out
        // entirely.
        jsonGenerator.writeBooleanField("is_ad_hide", instance!!.adHide)
        // Unlike the boolean and string writers, these writers take the value first and the name
        // second.
        jsonGenerator.writeIntField(instance.adReward, "ad_reward")
        if (instance.bannerImage != null) {
            jsonGenerator.writeStringField("banner_img", instance.bannerImage)
        }
        jsonGenerator.writeBooleanField("is_card_hide", instance.cardHide)
        jsonGenerator.writeIntField(instance.cardReward, "card_reward")
        if (instance.description != null) {
            jsonGenerator.writeStringField("description", instance.description)
        }
        if (instance.endAt != null) {
            jsonGenerator.writeLongField(instance.endAt!!, "end_at")
        }
        jsonGenerator.writeBooleanField("is_hint_hide", instance.hintHide)
        jsonGenerator.writeIntField(instance.hintReward, "hint_reward")
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        if (instance.startAt != null) {
            jsonGenerator.writeLongField(instance.startAt!!, "start_at")
        }
        jsonGenerator.writeIntField(instance.themeType, "theme_type")
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
