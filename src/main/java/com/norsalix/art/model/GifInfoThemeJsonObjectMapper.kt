/*
 * Converts GifInfoTheme to and from JSON through Jackson's streaming parser and generator. parse
 * walks the key/value pairs of one object and hands each value to parseField, which matches the
 * key against the FIELD_ constants and stores it on the theme; unmatched keys are ignored.
 * serialize writes the same keys back, optionally wrapped in the object's braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

import java.io.IOException

// LoganSquare looks this mapper up by the name "<model class>$$JsonObjectMapper"
class `GifInfoTheme$$JsonObjectMapper` : JsonMapper<GifInfoTheme>() {
    @Throws(IOException::class)
    override fun parse(jsonParser: JsonParser): GifInfoTheme? {
        // Starts from the data class defaults, so any key missing from the JSON keeps its default
        // value.
        val theme = GifInfoTheme()
        // A fresh parser has no current token yet, so this steps onto the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, such as JSON null or an array, is skipped over as a whole
        // and yields null rather than a theme.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            // Moves from the key onto its value, which is where parseField expects the parser to
            // be.
            jsonParser.nextToken()
            parseField(theme, fieldName, jsonParser)
            // If the value was an object or array that parseField did not consume, such as one
            // under an unmatched key, this jumps to its end so the loop resumes at the next key.
            jsonParser.skipChildren()
        }
        return theme
    }

    @Throws(IOException::class)
    override fun parseField(theme: GifInfoTheme, fieldName: String?, parser: JsonParser) {
        if (FIELD_ADULT == fieldName) {
            theme.adult = parser.getValueAsInt()
        } else if (FIELD_BANNER_IMG1 == fieldName) {
            // Falls back to the current value when the parser yields no string, as for JSON null,
            // so the non-null property keeps its default.
            theme.bannerImg1 = parser.getValueAsString() ?: theme.bannerImg1
        } else if (FIELD_BANNER_IMG2 == fieldName) {
            theme.bannerImg2 = parser.getValueAsString() ?: theme.bannerImg2
        } else if (FIELD_BG_COLOR == fieldName) {
            theme.bgColor = parser.getValueAsString() ?: theme.bgColor
        } else if (FIELD_BRIEF == fieldName) {
            theme.brief = parser.getValueAsString() ?: theme.brief
        } else if (FIELD_DESCRIPTION == fieldName) {
            theme.description = parser.getValueAsString() ?: theme.description
        } else if (FIELD_ID == fieldName) {
            theme.id = parser.getValueAsString() ?: theme.id
        } else if (FIELD_MODULE_KEY == fieldName) {
            // moduleKey is nullable, so a value with no string form is stored as null here.
            theme.moduleKey = parser.getValueAsString()
        } else if (FIELD_ORI_LAYOUT == fieldName) {
            theme.oriLayout = parser.getValueAsInt()
        } else if (FIELD_SWAP_URL == fieldName) {
            theme.swapUrl = parser.getValueAsString() ?: theme.swapUrl
        } else if (FIELD_THEME_TYPE == fieldName) {
            theme.themeType = parser.getValueAsInt()
        } else if (FIELD_TITLE == fieldName) {
            theme.title = parser.getValueAsString() ?: theme.title
        }
    }

    private val FIELD_ADULT = "adult"

    private val FIELD_BANNER_IMG1 = "banner_img"

    private val FIELD_BANNER_IMG2 = "banner_img2"

    private val FIELD_BG_COLOR = "bg_color"

    private val FIELD_BRIEF = "brief"

    private val FIELD_DESCRIPTION = "description"

    private val FIELD_ID = "id"

    private val FIELD_MODULE_KEY = "parent_key"

    private val FIELD_ORI_LAYOUT = "ori_layout"

    private val FIELD_SWAP_URL = "swap_url"

    private val FIELD_THEME_TYPE = "theme_type"

    private val FIELD_TITLE = "title"


    @Throws(IOException::class)
    override fun serialize(theme: GifInfoTheme, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Passing false lets a caller that has already opened an object append these fields into
        // it.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        generator.writeNumberField(FIELD_ADULT, theme.adult)
        if (theme.bannerImg1 != null) {
            generator.writeStringField(FIELD_BANNER_IMG1, theme.bannerImg1)
        }
        if (theme.bannerImg2 != null) {
            generator.writeStringField(FIELD_BANNER_IMG2, theme.bannerImg2)
        }
        if (theme.bgColor != null) {
            generator.writeStringField(FIELD_BG_COLOR, theme.bgColor)
        }
        if (theme.brief != null) {
            generator.writeStringField(FIELD_BRIEF, theme.brief)
        }
        if (theme.description != null) {
            generator.writeStringField(FIELD_DESCRIPTION, theme.description)
        }
        if (theme.id != null) {
            generator.writeStringField(FIELD_ID, theme.id)
        }
        if (theme.moduleKey != null) {
            generator.writeStringField(FIELD_MODULE_KEY, theme.moduleKey)
        }
        generator.writeNumberField(FIELD_ORI_LAYOUT, theme.oriLayout)
        if (theme.swapUrl != null) {
            generator.writeStringField(FIELD_SWAP_URL, theme.swapUrl)
        }
        generator.writeNumberField(FIELD_THEME_TYPE, theme.themeType)
        if (theme.title != null) {
            generator.writeStringField(FIELD_TITLE, theme.title)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

}
