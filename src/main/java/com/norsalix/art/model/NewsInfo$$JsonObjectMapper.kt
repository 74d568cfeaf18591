/*
 * Converts NewsInfo to and from JSON with Jackson's streaming parser and generator, mapping JSON
 * keys such as banner_img, start_at, resource and rewards onto properties with other names. parse
 * walks one JSON object token by token and passes each key to parseField, which reads the value
 * into the matching property; keys it does not know are ignored. The resource and rewards values
 * go through the PaintingTaskBrief and NewsReward mappers, both when reading and when writing.
 * serialize writes the same keys back, and writes the enclosing braces only when asked to.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `NewsInfo$$JsonObjectMapper` : JsonMapper<NewsInfo>() {

    companion object {
        /**
         * Both nested mappers are fetched from LoganSquare once, when the companion is
         * initialised, and are shared by every parse and serialize call.
         */
        private val newsRewardMapper = LoganSquare.mapperFor(NewsReward::class.java)
        private val paintingTaskBriefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    override fun parse(parser: JsonParser): NewsInfo? {
        val instance = NewsInfo()
        // A fresh parser has no current token yet, so it is moved onto the first one; a parser
        // already positioned inside a larger document stays where it is.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Anything other than a JSON object is skipped
        if (parser.getCurrentToken() !== JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // If the value was an object or array that parseField did not consume, such as one
            // under an unknown key, this jumps to its closing token; after a scalar, or after a
            // value a nested mapper already read, it does nothing.
            parser.skipChildren()
        }
        return instance
    }

    override fun parseField(`object`: NewsInfo, fieldName: String?, parser: JsonParser) {
        if ("avatar" == fieldName) {
            // getValueAsString("") yields "" for a JSON null or a non-scalar value, so these
            // string properties are set to "" rather than null.
            `object`.avatar = parser.getValueAsString("")
        } else if ("banner_img" == fieldName) {
            `object`.banner = parser.getValueAsString("")
        } else if ("banner_img_type" == fieldName) {
            // getValueAsInt() gives 0 for null or for text that is not a number, so
            // "banner_img_type": null gives bannerType 0.
            `object`.bannerType = parser.getValueAsInt()
        } else if ("content" == fieldName) {
            `object`.content = parser.getValueAsString("")
        } else if ("start_at" == fieldName) {
            `object`.date = parser.getValueAsLong()
        } else if ("id" == fieldName) {
            `object`.id = parser.getValueAsString("")
        } else if ("like" == fieldName) {
            `object`.like = parser.getValueAsLong()
        } else if ("resource" == fieldName) {
            `object`.paintingTaskBrief = paintingTaskBriefMapper.parse(parser)
        } else if ("reference_key" == fieldName) {
            `object`.referenceKey = parser.getValueAsString("")
        } else if ("rewards" == fieldName) {
            `object`.reward = newsRewardMapper.parse(parser)
        } else if ("title" == fieldName) {
            `object`.title = parser.getValueAsString("")
        } else if ("type" == fieldName) {
            `object`.type = parser.getValueAsInt()
        } else if ("url" == fieldName) {
            `object`.url = parser.getValueAsString("")
        } else if ("username" == fieldName) {
            `object`.username = parser.getValueAsString("")
        }
    }

    override fun serialize(`object`: NewsInfo, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        if (`object`.avatar != null) {
            generator.writeStringField("avatar", `object`.avatar)
        }
        if (`object`.banner != null) {
            generator.writeStringField("banner_img", `object`.banner)
        }
        // Numeric fields are always written; string and nested fields are written only when they
        // are not null.
        generator.writeNumberField("banner_img_type", `object`.bannerType)
        if (`object`.content != null) {
            generator.writeStringField("content", `object`.content)
        }
        generator.writeNumberField("start_at", `object`.date)
        if (`object`.id != null) {
            generator.writeStringField("id", `object`.id)
        }
        generator.writeNumberField("like", `object`.like)
        if (`object`.paintingTaskBrief != null) {
            generator.writeFieldName("resource")
            // Passing true makes the nested mapper write its own braces after the field name.
            paintingTaskBriefMapper.serialize(`object`.paintingTaskBrief, generator, true)
        }
        if (`object`.referenceKey != null) {
            generator.writeStringField("reference_key", `object`.referenceKey)
        }
        if (`object`.reward != null) {
            generator.writeFieldName("rewards")
            newsRewardMapper.serialize(`object`.reward, generator, true)
        }
        if (`object`.title != null) {
            generator.writeStringField("title", `object`.title)
        }
        generator.writeNumberField("type", `object`.type)
        if (`object`.url != null) {
            generator.writeStringField("url", `object`.url)
        }
        if (`object`.username != null) {
            generator.writeStringField("username", `object`.username)
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }
}
