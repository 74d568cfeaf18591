/*
 * Converts BadgeEventInfo to and from JSON by walking Jackson tokens by hand. parse checks for an
 * opening object, then for each key moves to its value and hands it to parseField. parseField
 * matches the snake_case key to a property and reads a string, a nullable number, or a list of
 * PaintingTaskBrief items through a shared nested mapper. serialize writes each non-null property
 * under the same keys, and a flag decides whether it also writes the surrounding braces.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper

class `BadgeEventInfo$$JsonObjectMapper` : JsonMapper<BadgeEventInfo>() {
    /**
     * One PaintingTaskBrief mapper is looked up once for the class and reused for both res_list
     * parsing and serialization.
     */
    companion object {
        private val paintingTaskBriefMapper =
            LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    /**
     * Expects the parser to be either before the first token or on the object's opening brace. Any
     * other starting token, for example a JSON null or an array, is skipped and yields null rather
     * than an empty instance.
     */
    override fun parse(parser: JsonParser): BadgeEventInfo? {
        val instance = BadgeEventInfo()
        // A fresh parser has no current token yet, so it needs one step before the brace check; a
        // parser already positioned by an enclosing mapper is left where it is.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Each pass starts on a key, and after nextToken the parser sits on that key's value,
        // which parseField consumes.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips the rest of an object or array value that parseField did not read, such as an
            // unknown key holding an object. After a scalar or a fully read list it moves nothing,
            // so the next nextToken lands on the following key.
            parser.skipChildren()
        }
        return instance
    }

    /**
     * Keys not listed here fall through with no effect, and the caller skips their value.
     */
    override fun parseField(`object`: BadgeEventInfo, fieldName: String, jsonParser: JsonParser) {
        // String properties use getValueAsString, which gives null for a JSON null and the text
        // form for a number, so 5 becomes "5".
        if ("badge_bg" == fieldName) {
            `object`.badgeBg = jsonParser.getValueAsString()
        } else if ("badge_bg_area" == fieldName) {
            `object`.badgeBgArea = jsonParser.getValueAsString()
        } else if ("badge_bg_popups" == fieldName) {
            `object`.badgeBgPopups = jsonParser.getValueAsString()
        } else if ("badge_bg_reward_popups" == fieldName) {
            `object`.badgeBgRewardPopups = jsonParser.getValueAsString()
        } else if ("badge_close_popups" == fieldName) {
            `object`.badgeClosePopups = jsonParser.getValueAsString()
        } else if ("badge_download_button" == fieldName) {
            `object`.badgeDownloadButton = jsonParser.getValueAsString()
        } else if ("badge_download_button_unable" == fieldName) {
            `object`.badgeDownloadButtonUnable = jsonParser.getValueAsString()
        } else if ("badge_img_border" == fieldName) {
            `object`.badgeImgBorder = jsonParser.getValueAsString()
        } else if ("badge_img_poster" == fieldName) {
            `object`.badgeImgPoster = jsonParser.getValueAsString()
        } else if ("badge_popups_btn" == fieldName) {
            `object`.badgePopupsBtn = jsonParser.getValueAsString()
        } else if ("badge_reward_popups_btn" == fieldName) {
            `object`.badgeRewardPopupsBtn = jsonParser.getValueAsString()
        } else if ("badge_start_button" == fieldName) {
            `object`.badgeStartButton = jsonParser.getValueAsString()
        } else if ("badge_start_button_unable" == fieldName) {
            `object`.badgeStartButtonUnable = jsonParser.getValueAsString()
        } else if ("badge_top_bg" == fieldName) {
            `object`.badgeTopBg = jsonParser.getValueAsString()
        } else if ("badge_top_img_bright" == fieldName) {
            `object`.badgeTopImgBright = jsonParser.getValueAsString()
        } else if ("badge_top_img_gray" == fieldName) {
            `object`.badgeTopImgGray = jsonParser.getValueAsString()
        } else if ("banner" == fieldName) {
            `object`.banner = jsonParser.getValueAsString()
        } else if ("desc" == fieldName) {
            `object`.desc = jsonParser.getValueAsString()
        } else if ("end_at" == fieldName) {
            // An explicit JSON null keeps the property null. Any other token goes through
            // getValueAsLong, so "end_at": 120 is stored as 120L, while text that cannot be read
            // as a number gives 0.
            `object`.endAt = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL)
                jsonParser.getValueAsLong()
                    .toLong()
            else
                null
        } else if ("id" == fieldName) {
            `object`.id = jsonParser.getValueAsString()
        } else if ("name" == fieldName) {
            `object`.name = jsonParser.getValueAsString()
        } else if ("res_list" == fieldName) {
            // A missing or non-array value, such as null or a string, sets the list to an empty
            // one instead of leaving it null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val resList = ArrayList<PaintingTaskBrief>()
                // For an object element, the nested parse returns with the parser on that
                // element's closing brace, so nextToken moves to the next element or to END_ARRAY.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    resList.add(paintingTaskBriefMapper.parse(jsonParser))
                }
                `object`.resList = resList
            } else `object`.resList = emptyList()
        } else if ("start_at" == fieldName) {
            `object`.startAt = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL)
                jsonParser.getValueAsLong()
                    .toLong()
            else
                null
        } else if ("type" == fieldName) {
            // type is read as an Int, with the same null handling as end_at.
            `object`.type = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL)
                jsonParser.getValueAsInt()
            else
                null
        }
    }

    /**
     * The boolean only decides whether this call writes the surrounding braces; null properties
     * are left out either way. Nested items are written with true so that each gets its own
     * braces.
     */
    override fun serialize(
        date: BadgeEventInfo,
        generator: JsonGenerator,
        serializeNullFields: Boolean
    ) {
        if (serializeNullFields) generator.writeStartObject()
        if (date.badgeBg != null) generator.writeStringField("badge_bg", date.badgeBg)
        if (date.badgeBgArea != null) generator.writeStringField("badge_bg_area", date.badgeBgArea)
        if (date.badgeBgPopups != null) generator.writeStringField("badge_bg_popups", date.badgeBgPopups)
        if (date.badgeBgRewardPopups != null) generator.writeStringField(
            "badge_bg_reward_popups",
            date.badgeBgRewardPopups
        )
        if (date.badgeClosePopups != null) generator.writeStringField(
            "badge_close_popups",
            date.badgeClosePopups
        )
        if (date.badgeDownloadButton != null) generator.writeStringField(
            "badge_download_button",
            date.badgeDownloadButton
        )
        if (date.badgeDownloadButtonUnable != null) generator.writeStringField(
            "badge_download_button_unable",
            date.badgeDownloadButtonUnable
        )
        if (date.badgeImgBorder != null) generator.writeStringField("badge_img_border", date.badgeImgBorder)
        if (date.badgeImgPoster != null) generator.writeStringField("badge_img_poster", date.badgeImgPoster)
        if (date.badgePopupsBtn != null) generator.writeStringField("badge_popups_btn", date.badgePopupsBtn)
        if (date.badgeRewardPopupsBtn != null) generator.writeStringField(
            "badge_reward_popups_btn",
            date.badgeRewardPopupsBtn
        )
        if (date.badgeStartButton != null) generator.writeStringField(
            "badge_start_button",
            date.badgeStartButton
        )
        if (date.badgeStartButtonUnable != null) generator.writeStringField(
            "badge_start_button_unable",
            date.badgeStartButtonUnable
        )
        if (date.badgeTopBg != null) generator.writeStringField("badge_top_bg", date.badgeTopBg)
        if (date.badgeTopImgBright != null) generator.writeStringField(
            "badge_top_img_bright",
            date.badgeTopImgBright
        )
        if (date.badgeTopImgGray != null) generator.writeStringField("badge_top_img_gray", date.badgeTopImgGray)
        if (date.banner != null) generator.writeStringField("banner", date.banner)
        if (date.desc != null) generator.writeStringField("desc", date.desc)
        // Written as a JSON number, matching the getValueAsLong read in parseField.
        if (date.endAt != null) generator.writeNumberField("end_at", date.endAt!!)
        if (date.id != null) generator.writeStringField("id", date.id)
        if (date.name != null) generator.writeStringField("name", date.name)
        // An empty list still writes res_list as an empty array, because the array is closed
        // unconditionally below.
        if (date.resList != null) {
            // opens the "res_list" array and iterates its items
            val lightweightList =
                JsonWriteHelper.startArrayField(generator, "res_list", date.resList)
            for (pojo in lightweightList) {
                // Null elements are dropped, so the written array can be shorter than the list.
                val brief = pojo as PaintingTaskBrief?
                if (brief != null) paintingTaskBriefMapper.serialize(
                    brief,
                    generator,
                    true
                )
            }
            generator.writeEndArray()
        }
        if (date.startAt != null) generator.writeNumberField("start_at", date.startAt!!)
        if (date.type != null) generator.writeNumberField("type", date.type!!)
        // Closes the brace only when this call opened it, keeping the two flag checks paired.
        if (serializeNullFields) generator.writeEndObject()
    }
}
