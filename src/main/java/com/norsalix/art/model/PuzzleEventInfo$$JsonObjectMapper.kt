package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

/**
 * Maps PuzzleEventInfo to and from JSON like the badge event mapper: string fields are written only
 * when non-null, res_list goes through the PaintingTaskBrief mapper.
 */
class `PuzzleEventInfo$$JsonObjectMapper` : JsonMapper<PuzzleEventInfo>() {
    /**
     * Looked up once and shared by every instance of this mapper.
     */
    companion object {
        private val paintingTaskBriefMapper = LoganSquare.mapperFor(PaintingTaskBrief::class.java)
    }

    override fun parse(parser: JsonParser): PuzzleEventInfo? {
        val instance = PuzzleEventInfo()
        // A parser not yet advanced sits on no token; step onto the first.
        if (parser.getCurrentToken() == null) {
            parser.nextToken()
        }
        // Non-object input, JSON null included, is skipped and gives null.
        if (parser.getCurrentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.getCurrentName()
            parser.nextToken()
            parseField(instance, fieldName, parser)
            // Skips an object or array that parseField left unread, such as an unknown key's
            // value, so the next token is a field name.
            parser.skipChildren()
        }
        return instance
    }

    /**
     * getValueAsString() gives null for JSON null and for an object or array, so such a string
     * field becomes null; parse then skips the nested value.
     */
    override fun parseField(`object`: PuzzleEventInfo, fieldName: String, jsonParser: JsonParser) {
        // Needed because getValueAsInt and getValueAsLong give 0 for JSON null; checking first
        // keeps type, start_at and end_at null instead of 0.
        val isNull = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL
        // Unlisted keys leave the instance unchanged; parse skips their values.
        when (fieldName) {
            "id" -> `object`.id = jsonParser.getValueAsString()
            "name" -> `object`.name = jsonParser.getValueAsString()
            "desc" -> `object`.desc = jsonParser.getValueAsString()
            "banner" -> `object`.banner = jsonParser.getValueAsString()
            "puzzle_top_bg" -> `object`.puzzleTopBg = jsonParser.getValueAsString()
            "puzzle_img_title_date" -> `object`.puzzleImgTitleDate = jsonParser.getValueAsString()
            "puzzle_img_desc" -> `object`.puzzleImgDesc = jsonParser.getValueAsString()
            "puzzle_bg" -> `object`.puzzleBg = jsonParser.getValueAsString()
            "puzzle_bg_area_wallpaper" -> `object`.puzzleBgAreaWallpaper = jsonParser.getValueAsString()
            "puzzle_img_border_wallpaper" -> `object`.puzzleImgBorderWallpaper = jsonParser.getValueAsString()
            "puzzle_bg_area_square" -> `object`.puzzleBgAreaSquare = jsonParser.getValueAsString()
            "puzzle_img_border_square" -> `object`.puzzleImgBorderSquare = jsonParser.getValueAsString()
            "puzzle_bg_area" -> `object`.puzzleBgArea = jsonParser.getValueAsString()
            "puzzle_img_border_overall" -> `object`.puzzleImgBorderOverall = jsonParser.getValueAsString()
            "puzzle_mask_left_1" -> `object`.puzzleMaskLeft1 = jsonParser.getValueAsString()
            "puzzle_mask_right_1" -> `object`.puzzleMaskRight1 = jsonParser.getValueAsString()
            "puzzle_mask_left_2" -> `object`.puzzleMaskLeft2 = jsonParser.getValueAsString()
            "puzzle_mask_right_2" -> `object`.puzzleMaskRight2 = jsonParser.getValueAsString()
            "puzzle_mask_left_3" -> `object`.puzzleMaskLeft3 = jsonParser.getValueAsString()
            "puzzle_mask_right_3" -> `object`.puzzleMaskRight3 = jsonParser.getValueAsString()
            "puzzle_unlock_left_1" -> `object`.puzzleUnlockLeft1 = jsonParser.getValueAsString()
            "puzzle_unlock_right_1" -> `object`.puzzleUnlockRight1 = jsonParser.getValueAsString()
            "puzzle_unlock_left_2" -> `object`.puzzleUnlockLeft2 = jsonParser.getValueAsString()
            "puzzle_unlock_right_2" -> `object`.puzzleUnlockRight2 = jsonParser.getValueAsString()
            "puzzle_unlock_left_3" -> `object`.puzzleUnlockLeft3 = jsonParser.getValueAsString()
            "puzzle_color_button_unable" -> `object`.puzzleColorButtonUnable = jsonParser.getValueAsString()
            "puzzle_color_button" -> `object`.puzzleColorButton = jsonParser.getValueAsString()
            "puzzle_bg_guide_popups" -> `object`.puzzleBgGuidePopups = jsonParser.getValueAsString()
            "puzzle_popups_close_icon" -> `object`.puzzlePopupsCloseIcon = jsonParser.getValueAsString()
            "puzzle_img_guide_popups" -> `object`.puzzleImgGuidePopups = jsonParser.getValueAsString()
            "puzzle_bg_shatter_popups_unlock" -> `object`.puzzleBgShatterPopupsUnlock = jsonParser.getValueAsString()
            "puzzle_img_shatter_popups_unlock" -> `object`.puzzleImgShatterPopupsUnlock = jsonParser.getValueAsString()
            "puzzle_bg_reward_popups" -> `object`.puzzleBgRewardPopups = jsonParser.getValueAsString()
            "puzzle_border_reward_popups" -> `object`.puzzleBorderRewardPopups = jsonParser.getValueAsString()
            "puzzle_button_reward_popups" -> `object`.puzzleButtonRewardPopups = jsonParser.getValueAsString()
            "type" -> `object`.type = if (isNull) null else jsonParser.getValueAsInt()
            "start_at" -> `object`.startAt = if (isNull) null else jsonParser.getValueAsLong()
            "end_at" -> `object`.endAt = if (isNull) null else jsonParser.getValueAsLong()
            "res_list" -> if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                // An array replaces resList with the parsed briefs; any other value, JSON null
                // included, sets an empty list, so resList is never null.
                val resList = ArrayList<PaintingTaskBrief>()
                // Elements the brief mapper returns null for are dropped. The loop ends on
                // END_ARRAY, where parse's skipChildren does nothing.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    paintingTaskBriefMapper.parse(jsonParser)?.let { resList.add(it) }
                }
                `object`.resList = resList
            } else `object`.resList = emptyList()
        }
    }

    /**
     * serializeNullFields only decides whether the enclosing braces are written; null fields are
     * omitted either way.
     */
    override fun serialize(date: PuzzleEventInfo, generator: JsonGenerator, serializeNullFields: Boolean) {
        if (serializeNullFields) generator.writeStartObject()
        // Each null string omits its key, so parsing the output leaves that field null again.
        if (date.id != null) generator.writeStringField("id", date.id)
        if (date.name != null) generator.writeStringField("name", date.name)
        if (date.desc != null) generator.writeStringField("desc", date.desc)
        if (date.banner != null) generator.writeStringField("banner", date.banner)
        if (date.puzzleTopBg != null) generator.writeStringField("puzzle_top_bg", date.puzzleTopBg)
        if (date.puzzleImgTitleDate != null) generator.writeStringField("puzzle_img_title_date", date.puzzleImgTitleDate)
        if (date.puzzleImgDesc != null) generator.writeStringField("puzzle_img_desc", date.puzzleImgDesc)
        if (date.puzzleBg != null) generator.writeStringField("puzzle_bg", date.puzzleBg)
        if (date.puzzleBgAreaWallpaper != null) generator.writeStringField("puzzle_bg_area_wallpaper", date.puzzleBgAreaWallpaper)
        if (date.puzzleImgBorderWallpaper != null) generator.writeStringField("puzzle_img_border_wallpaper", date.puzzleImgBorderWallpaper)
        if (date.puzzleBgAreaSquare != null) generator.writeStringField("puzzle_bg_area_square", date.puzzleBgAreaSquare)
        if (date.puzzleImgBorderSquare != null) generator.writeStringField("puzzle_img_border_square", date.puzzleImgBorderSquare)
        if (date.puzzleBgArea != null) generator.writeStringField("puzzle_bg_area", date.puzzleBgArea)
        if (date.puzzleImgBorderOverall != null) generator.writeStringField("puzzle_img_border_overall", date.puzzleImgBorderOverall)
        if (date.puzzleMaskLeft1 != null) generator.writeStringField("puzzle_mask_left_1", date.puzzleMaskLeft1)
        if (date.puzzleMaskRight1 != null) generator.writeStringField("puzzle_mask_right_1", date.puzzleMaskRight1)
        if (date.puzzleMaskLeft2 != null) generator.writeStringField("puzzle_mask_left_2", date.puzzleMaskLeft2)
        if (date.puzzleMaskRight2 != null) generator.writeStringField("puzzle_mask_right_2", date.puzzleMaskRight2)
        if (date.puzzleMaskLeft3 != null) generator.writeStringField("puzzle_mask_left_3", date.puzzleMaskLeft3)
        if (date.puzzleMaskRight3 != null) generator.writeStringField("puzzle_mask_right_3", date.puzzleMaskRight3)
        if (date.puzzleUnlockLeft1 != null) generator.writeStringField("puzzle_unlock_left_1", date.puzzleUnlockLeft1)
        if (date.puzzleUnlockRight1 != null) generator.writeStringField("puzzle_unlock_right_1", date.puzzleUnlockRight1)
        if (date.puzzleUnlockLeft2 != null) generator.writeStringField("puzzle_unlock_left_2", date.puzzleUnlockLeft2)
        if (date.puzzleUnlockRight2 != null) generator.writeStringField("puzzle_unlock_right_2", date.puzzleUnlockRight2)
        if (date.puzzleUnlockLeft3 != null) generator.writeStringField("puzzle_unlock_left_3", date.puzzleUnlockLeft3)
        if (date.puzzleColorButtonUnable != null) generator.writeStringField("puzzle_color_button_unable", date.puzzleColorButtonUnable)
        if (date.puzzleColorButton != null) generator.writeStringField("puzzle_color_button", date.puzzleColorButton)
        if (date.puzzleBgGuidePopups != null) generator.writeStringField("puzzle_bg_guide_popups", date.puzzleBgGuidePopups)
        if (date.puzzlePopupsCloseIcon != null) generator.writeStringField("puzzle_popups_close_icon", date.puzzlePopupsCloseIcon)
        if (date.puzzleImgGuidePopups != null) generator.writeStringField("puzzle_img_guide_popups", date.puzzleImgGuidePopups)
        if (date.puzzleBgShatterPopupsUnlock != null) generator.writeStringField("puzzle_bg_shatter_popups_unlock", date.puzzleBgShatterPopupsUnlock)
        if (date.puzzleImgShatterPopupsUnlock != null) generator.writeStringField("puzzle_img_shatter_popups_unlock", date.puzzleImgShatterPopupsUnlock)
        if (date.puzzleBgRewardPopups != null) generator.writeStringField("puzzle_bg_reward_popups", date.puzzleBgRewardPopups)
        if (date.puzzleBorderRewardPopups != null) generator.writeStringField("puzzle_border_reward_popups", date.puzzleBorderRewardPopups)
        if (date.puzzleButtonRewardPopups != null) generator.writeStringField("puzzle_button_reward_popups", date.puzzleButtonRewardPopups)
        // The !! follows the null check because a mutable property does not smart-cast; a value of
        // 0 is still written.
        if (date.type != null) generator.writeNumberField("type", date.type!!)
        if (date.startAt != null) generator.writeNumberField("start_at", date.startAt!!)
        if (date.endAt != null) generator.writeNumberField("end_at", date.endAt!!)
        // res_list is always written, as [] when empty.
        generator.writeArrayFieldStart("res_list")
        for (brief in date.resList) {
            // true, so each brief gets its own braces inside the array.
            paintingTaskBriefMapper.serialize(brief, generator, true)
        }
        generator.writeEndArray()
        if (serializeNullFields) generator.writeEndObject()
    }
}
