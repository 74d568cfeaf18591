/*
 * Converts Theme objects to and from JSON with Jackson's streaming parser and generator, mapping
 * snake_case keys onto Theme's properties. parse positions the parser on an opening brace, then
 * walks each key/value pair and hands the value token to parseField, which sets the matching
 * property and ignores unknown keys. serialize writes the same keys back, leaving out null strings
 * and null timestamps, and writes the braces only when writeStartAndEnd is true, so an outer
 * mapper can embed the object.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `Theme$$JsonObjectMapper` : JsonMapper<Theme>() {
    override fun parse(jsonParser: JsonParser): Theme? {
        val instance = Theme()
        // A fresh parser has no current token yet, so it is advanced once; a parser already placed
        // on a token by a caller, such as ThemeInfo's mapper, is left where it is.
        if (jsonParser.currentToken() == null) {
            jsonParser.nextToken()
        }
        // A JSON null, array or scalar is skipped whole and gives null instead of a partly filled
        // Theme.
        if (jsonParser.currentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val _name = jsonParser.currentName()
            // Moves from the field name to its value, so parseField reads the value token rather
            // than the name.
            jsonParser.nextToken()
            parseField(instance, _name, jsonParser)
            // If a value was an object or array that parseField did not consume, this jumps to its
            // end so the loop resumes at the next key; for scalar values it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: Theme?, fieldName: String?, jsonParser: JsonParser) {
        if ("is_ad_hide" == fieldName) {
            instance!!.adHide = jsonParser.getValueAsBoolean()
        } else if ("ad_reward" == fieldName) {
            instance!!.adReward = jsonParser.getValueAsInt()
        } else if ("banner_img" == fieldName) {
            instance!!.bannerImage = jsonParser.getValueAsString()
        } else if ("is_card_hide" == fieldName) {
            instance!!.cardHide = jsonParser.getValueAsBoolean()
        } else if ("card_reward" == fieldName) {
            instance!!.cardReward = jsonParser.getValueAsInt()
        } else if ("description" == fieldName) {
            instance!!.description = jsonParser.getValueAsString()
        } else if ("end_at" == fieldName) {
            // An explicit JSON null keeps endAt null, which keeps it distinct from the 0 that
            // getValueAsLong would return for a null token.
            instance!!.endAt = if (jsonParser.currentToken() != JsonToken.VALUE_NULL) jsonParser.getValueAsLong() else null
        } else if ("is_hint_hide" == fieldName) {
            instance!!.hintHide = jsonParser.getValueAsBoolean()
        } else if ("hint_reward" == fieldName) {
            instance!!.hintReward = jsonParser.getValueAsInt()
        } else if ("id" == fieldName) {
            instance!!.id = jsonParser.getValueAsString()
        } else if ("start_at" == fieldName) {
            instance!!.startAt = if (jsonParser.currentToken() != JsonToken.VALUE_NULL) jsonParser.getValueAsLong() else null
        } else if ("theme_type" == fieldName) {
            instance!!.themeType = jsonParser.getValueAsInt()
        } else if ("title" == fieldName) {
            instance!!.title = jsonParser.getValueAsString()
        }
    }

    override fun serialize(
        instance: Theme?,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // Leaving out the braces lets a caller write these fields into an object it has already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Booleans and ints are always written, even at their defaults, while nullable fields are
        // left out when null; parsing that output leaves the omitted properties at their data
        // class defaults.
        jsonGenerator.writeBooleanField("is_ad_hide", instance!!.adHide)
        jsonGenerator.writeNumberField("ad_reward", instance.adReward)
        if (instance.bannerImage != null) {
            jsonGenerator.writeStringField("banner_img", instance.bannerImage)
        }
        jsonGenerator.writeBooleanField("is_card_hide", instance.cardHide)
        jsonGenerator.writeNumberField("card_reward", instance.cardReward)
        if (instance.description != null) {
            jsonGenerator.writeStringField("description", instance.description)
        }
        if (instance.endAt != null) {
            jsonGenerator.writeNumberField("end_at", instance.endAt!!)
        }
        jsonGenerator.writeBooleanField("is_hint_hide", instance.hintHide)
        jsonGenerator.writeNumberField("hint_reward", instance.hintReward)
        if (instance.id != null) {
            jsonGenerator.writeStringField("id", instance.id)
        }
        if (instance.startAt != null) {
            jsonGenerator.writeNumberField("start_at", instance.startAt!!)
        }
        jsonGenerator.writeNumberField("theme_type", instance.themeType)
        if (instance.title != null) {
            jsonGenerator.writeStringField("title", instance.title)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
