/*
 * Converts CardEventInfo to and from JSON with the Jackson streaming API, as a LoganSquare
 * JsonMapper. parse checks that the parser is on an object, then for each key moves to its value
 * and hands it to parseField, which matches the snake_case key and stores the value on the
 * instance. The res_list array is read one element at a time through the PaintingTaskBrief mapper
 * kept in the companion object. serialize writes the same keys back in the same order and leaves
 * out null values, so key names in parseField and serialize must change together.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import java.util.ArrayList

class `CardEventInfo$$JsonObjectMapper` : JsonMapper<CardEventInfo>() {

    companion object {
        /**
         * Looked up once when the companion is initialised, then shared by every call, both to
         * read res_list elements in parseField and to write them in serialize.
         */
        private val PAINTINGTASKBRIEF__JSONOBJECTMAPPER = LoganSquare.mapperFor<PaintingTaskBrief>(PaintingTaskBrief::class.java)
    }


    /**
     * Returns null, not an empty instance, when the value is not a JSON object. Otherwise a fresh
     * instance is filled key by key, so keys missing from the JSON keep whatever CardEventInfo()
     * starts with.
     */
    override fun parse(jsonParser: JsonParser): CardEventInfo? {
        val instance = CardEventInfo()
        // A parser that has not been read yet has no current token, so it is advanced once. When a
        // parent mapper calls this for a nested value, the parser is already on that value's first
        // token and is not moved.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            // For an array this skips to its matching END_ARRAY, so the caller's next nextToken
            // lands after it. For a scalar or null it does nothing.
            jsonParser.skipChildren()
            return null
        }
        // Each turn starts on a FIELD_NAME token and ends on the last token of its value. The loop
        // stops on this object's END_OBJECT, which is where a nested caller expects the parser to
        // be left.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Discards an object or array value that parseField did not consume, such as one under
            // an unknown key. After a fully read value the parser is on an end token or a scalar,
            // and this call does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Keys are compared with the literal on the left, so a null fieldName matches nothing, and an
     * unknown key falls through for parse to skip. A key that appears twice keeps its later value.
     * Plain number fields use getValueAsInt, which gives 0 for JSON null or a non-numeric string.
     * end_at, start_at and type test for VALUE_NULL first so they can stay null.
     */
    override fun parseField(instance: CardEventInfo, fieldName: String?, jsonParser: JsonParser) {
        when {
            "ad_free_props_num".equals(fieldName) -> instance.adFreePropsNum = jsonParser.getValueAsInt()
            "background_nine".equals(fieldName) -> instance.backgroundNine = jsonParser.getValueAsString()
            "background_six".equals(fieldName) -> instance.backgroundSix = jsonParser.getValueAsString()
            "banner".equals(fieldName) -> instance.banner = jsonParser.getValueAsString()
            "bg_ad_popups".equals(fieldName) -> instance.bgAdPopups = jsonParser.getValueAsString()
            "bg_border".equals(fieldName) -> instance.bgBorder = jsonParser.getValueAsString()
            "bg_guide_popups".equals(fieldName) -> instance.bgGuidePopups = jsonParser.getValueAsString()
            "bg_lottery".equals(fieldName) -> instance.bgLottery = jsonParser.getValueAsString()
            "bg_lottery_area_nine".equals(fieldName) -> instance.bgLotteryAreaNine = jsonParser.getValueAsString()
            "bg_lottery_area_six".equals(fieldName) -> instance.bgLotteryAreaSix = jsonParser.getValueAsString()
            "bg_wallpaper_popups".equals(fieldName) -> instance.bgWallpaperPopups = jsonParser.getValueAsString()
            "desc".equals(fieldName) -> instance.desc = jsonParser.getValueAsString()
            "end_at".equals(fieldName) ->
                instance.endAt = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // For {"end_at": null} this branch is skipped and endAt becomes null, where
                    // getValueAsLong would have given 0. For {"end_at": 42} endAt becomes 42.
                    jsonParser.getValueAsLong()
                } else {
                    null
                }
            "float_button_text_color".equals(fieldName) -> instance.floatButtonTextColor = jsonParser.getValueAsString()
            "guide_free_props_num".equals(fieldName) -> instance.guideFreePropsNum = jsonParser.getValueAsInt()
            "icon_ad_popups_button".equals(fieldName) -> instance.iconAdPopupsButton = jsonParser.getValueAsString()
            "icon_guide_popups_button".equals(fieldName) -> instance.iconGuidePopupsButton = jsonParser.getValueAsString()
            "id".equals(fieldName) -> instance.id = jsonParser.getValueAsString()
            "img_buy_button".equals(fieldName) -> instance.imgBuyButton = jsonParser.getValueAsString()
            "img_buy_button_unable".equals(fieldName) -> instance.imgBuyButtonUnable = jsonParser.getValueAsString()
            "img_desc".equals(fieldName) -> instance.imgDesc = jsonParser.getValueAsString()
            "img_get_more".equals(fieldName) -> instance.imgGetMore = jsonParser.getValueAsString()
            "img_get_more_unable".equals(fieldName) -> instance.imgGetMoreUnable = jsonParser.getValueAsString()
            "img_lottery_mask".equals(fieldName) -> instance.imgLotteryMask = jsonParser.getValueAsString()
            "img_lottery_popups_title".equals(fieldName) -> instance.imgLotteryTitle = jsonParser.getValueAsString()
            "img_start_button".equals(fieldName) -> instance.imgStartButton = jsonParser.getValueAsString()
            "img_start_button_unable".equals(fieldName) -> instance.imgStartButtonUnable = jsonParser.getValueAsString()
            "img_start_props".equals(fieldName) -> instance.imgStartProps = jsonParser.getValueAsString()
            "img_start_props_unable".equals(fieldName) -> instance.imgStartPropsUnable = jsonParser.getValueAsString()
            "img_time".equals(fieldName) -> instance.imgTime = jsonParser.getValueAsString()
            "img_title".equals(fieldName) -> instance.imgTitle = jsonParser.getValueAsString()
            "img_unlock".equals(fieldName) -> instance.imgUnlock = jsonParser.getValueAsString()
            "img_wallpaper_unlock_border".equals(fieldName) -> instance.imgWallpaperUnlockBorder = jsonParser.getValueAsString()
            "layer_wallpaper_dynamic".equals(fieldName) -> instance.layerWallpaperDynamic = jsonParser.getValueAsString()
            "layer_wallpaper_popups".equals(fieldName) -> instance.layerWallpaperPopups = jsonParser.getValueAsString()
            "layer_wallpaper_unlock".equals(fieldName) -> instance.layerWallpaperUnlock = jsonParser.getValueAsString()
            "lottery_mask_layer".equals(fieldName) -> instance.lotteryMaskLayer = jsonParser.getValueAsString()
            "lottery_props_num".equals(fieldName) -> instance.lotteryPropsNum = jsonParser.getValueAsInt()
            "name".equals(fieldName) -> instance.name = jsonParser.getValueAsString()
            "popups_close_icon".equals(fieldName) -> instance.popupsCloseIcon = jsonParser.getValueAsString()
            "props_desc".equals(fieldName) -> instance.propsDesc = jsonParser.getValueAsString()
            "res_list".equals(fieldName) ->
            {
                // Only an array fills the list. JSON null, an object or a scalar under res_list
                // sets an empty list instead of null, and an object value is then skipped by
                // parse's skipChildren.
                if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                    var list = ArrayList<PaintingTaskBrief>()
                    // Each nextToken lands on the first token of one element, which the nested
                    // mapper reads. The loop ends on END_ARRAY, so parse's skipChildren has
                    // nothing left to skip. For [{...}, {...}] the list gets two entries in array
                    // order.
                    while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                        val paintingtaskbrief = PAINTINGTASKBRIEF__JSONOBJECTMAPPER.parse(jsonParser)
                        list.add(paintingtaskbrief)
                    }
                    // A new list replaces any earlier one, so a repeated res_list key keeps only
                    // the last array.
                    instance.resList = list
                } else {
                    instance.resList = emptyList()
                }
            }
            "start_at".equals(fieldName) ->
                instance.startAt = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // Same null handling as end_at: JSON null leaves startAt null, and serialize
                    // then omits start_at.
                    jsonParser.getValueAsLong()
                } else {
                    null
                }
            "top_gather_props_icon".equals(fieldName) -> instance.topGatherPropsIcon = jsonParser.getValueAsString()
            "top_props_icon".equals(fieldName) -> instance.topPropsIcon = jsonParser.getValueAsString()
            "type".equals(fieldName) ->
                instance.type = if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                    // JSON null keeps type null instead of the 0 that getValueAsInt would return,
                    // so {"type": null} is written back with no type key.
                    jsonParser.getValueAsInt()
                } else {
                    null
                }
            "wallpaper_num".equals(fieldName) -> instance.wallpaperNum = jsonParser.getValueAsInt()
        }
    }

    /**
     * With writeStartAndEnd false only the key/value pairs are written, so a caller that has
     * already opened an object can add them to it. With true they are wrapped in braces. Null
     * properties are left out rather than written as JSON null, so parse followed by serialize
     * drops keys whose value was null.
     */
    override fun serialize(instance: CardEventInfo, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Written with no null check, so ad_free_props_num appears in every output, 0 included.
        jsonGenerator.writeNumberField("ad_free_props_num", instance.adFreePropsNum)
        instance.backgroundNine?.let {
            jsonGenerator.writeStringField("background_nine", instance.backgroundNine)
        }
        instance.backgroundSix?.let {
            jsonGenerator.writeStringField("background_six", instance.backgroundSix)
        }
        instance.banner?.let {
            jsonGenerator.writeStringField("banner", instance.banner)
        }
        instance.bgAdPopups?.let {
            jsonGenerator.writeStringField("bg_ad_popups", instance.bgAdPopups)
        }
        instance.bgBorder?.let {
            jsonGenerator.writeStringField("bg_border", instance.bgBorder)
        }
        instance.bgGuidePopups?.let {
            jsonGenerator.writeStringField("bg_guide_popups", instance.bgGuidePopups)
        }
        instance.bgLottery?.let {
            jsonGenerator.writeStringField("bg_lottery", instance.bgLottery)
        }
        instance.bgLotteryAreaNine?.let {
            jsonGenerator.writeStringField("bg_lottery_area_nine", instance.bgLotteryAreaNine)
        }
        instance.bgLotteryAreaSix?.let {
            jsonGenerator.writeStringField("bg_lottery_area_six", instance.bgLotteryAreaSix)
        }
        instance.bgWallpaperPopups?.let {
            jsonGenerator.writeStringField("bg_wallpaper_popups", instance.bgWallpaperPopups)
        }
        instance.desc?.let {
            jsonGenerator.writeStringField("desc", instance.desc)
        }
        instance.endAt?.let {
            jsonGenerator.writeNumberField("end_at", it)
        }
        instance.floatButtonTextColor?.let {
            jsonGenerator.writeStringField("float_button_text_color", instance.floatButtonTextColor)
        }
        instance.guideFreePropsNum?.let {
            jsonGenerator.writeNumberField("guide_free_props_num", instance.guideFreePropsNum)
        }
        instance.iconAdPopupsButton?.let {
            jsonGenerator.writeStringField("icon_ad_popups_button", instance.iconAdPopupsButton)
        }
        instance.iconGuidePopupsButton?.let {
            jsonGenerator.writeStringField("icon_guide_popups_button", instance.iconGuidePopupsButton)
        }
        instance.id?.let {
            jsonGenerator.writeStringField("id", instance.id)
        }
        instance.imgBuyButton?.let {
            jsonGenerator.writeStringField("img_buy_button", instance.imgBuyButton)
        }
        instance.imgBuyButtonUnable?.let {
            jsonGenerator.writeStringField("img_buy_button_unable", instance.imgBuyButtonUnable)
        }
        instance.imgDesc?.let {
            jsonGenerator.writeStringField("img_desc", instance.imgDesc)
        }
        instance.imgGetMore?.let {
            jsonGenerator.writeStringField("img_get_more", instance.imgGetMore)
        }
        instance.imgGetMoreUnable?.let {
            jsonGenerator.writeStringField("img_get_more_unable", instance.imgGetMoreUnable)
        }
        instance.imgLotteryMask?.let {
            jsonGenerator.writeStringField("img_lottery_mask", instance.imgLotteryMask)
        }
        instance.imgLotteryTitle?.let {
            // The property name and the JSON key differ here. imgLotteryTitle is stored under
            // img_lottery_popups_title, matching parseField, so both places must be renamed
            // together.
            jsonGenerator.writeStringField("img_lottery_popups_title", instance.imgLotteryTitle)
        }
        instance.imgStartButton?.let {
            jsonGenerator.writeStringField("img_start_button", instance.imgStartButton)
        }
        instance.imgStartButtonUnable?.let {
            jsonGenerator.writeStringField("img_start_button_unable", instance.imgStartButtonUnable)
        }
        instance.imgStartProps?.let {
            jsonGenerator.writeStringField("img_start_props", instance.imgStartProps)
        }
        instance.imgStartPropsUnable?.let {
            jsonGenerator.writeStringField("img_start_props_unable", instance.imgStartPropsUnable)
        }
        instance.imgTime?.let {
            jsonGenerator.writeStringField("img_time", instance.imgTime)
        }
        instance.imgTitle?.let {
            jsonGenerator.writeStringField("img_title", instance.imgTitle)
        }
        instance.imgUnlock?.let {
            jsonGenerator.writeStringField("img_unlock", instance.imgUnlock)
        }
        instance.imgWallpaperUnlockBorder?.let {
            jsonGenerator.writeStringField("img_wallpaper_unlock_border", instance.imgWallpaperUnlockBorder)
        }
        instance.layerWallpaperDynamic?.let {
            jsonGenerator.writeStringField("layer_wallpaper_dynamic", instance.layerWallpaperDynamic)
        }
        instance.layerWallpaperPopups?.let {
            jsonGenerator.writeStringField("layer_wallpaper_popups", instance.layerWallpaperPopups)
        }
        instance.layerWallpaperUnlock?.let {
            jsonGenerator.writeStringField("layer_wallpaper_unlock", instance.layerWallpaperUnlock)
        }
        instance.lotteryMaskLayer?.let {
            jsonGenerator.writeStringField("lottery_mask_layer", instance.lotteryMaskLayer)
        }
        instance.lotteryPropsNum?.let {
            jsonGenerator.writeNumberField("lottery_props_num", instance.lotteryPropsNum)
        }
        instance.name?.let {
            jsonGenerator.writeStringField("name", instance.name)
        }
        instance.popupsCloseIcon?.let {
            jsonGenerator.writeStringField("popups_close_icon", instance.popupsCloseIcon)
        }
        instance.propsDesc?.let {
            jsonGenerator.writeStringField("props_desc", instance.propsDesc)
        }
        // Read into a local once, so the null test and the iteration use the same list reference.
        val resList = instance.resList
        if (resList != null) {
            // writes the field name and opens the array, then hands back the list's iterator
            @Suppress("UNCHECKED_CAST")
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "res_list", resList) as Iterator<PaintingTaskBrief?>
            while (iterator.hasNext()) {
                val paintingtaskbrief = iterator.next()
                // Null elements are skipped rather than written as null, so a list of three with
                // one null gives a JSON array of two objects.
                if (paintingtaskbrief != null) {
                    // true makes the element mapper write its own braces, giving one JSON object
                    // per element.
                    PAINTINGTASKBRIEF__JSONOBJECTMAPPER.serialize(paintingtaskbrief, jsonGenerator, true)
                }
            }
            // Closes the array that startArrayField opened. It is reached even for an empty list,
            // giving "res_list": [].
            jsonGenerator.writeEndArray()
        }
        instance.startAt?.let {
            jsonGenerator.writeNumberField("start_at", it)
        }
        instance.topGatherPropsIcon?.let {
            jsonGenerator.writeStringField("top_gather_props_icon", instance.topGatherPropsIcon)
        }
        instance.topPropsIcon?.let {
            jsonGenerator.writeStringField("top_props_icon", instance.topPropsIcon)
        }
        instance.type?.let {
            jsonGenerator.writeNumberField("type", it)
        }
        instance.wallpaperNum?.let {
            jsonGenerator.writeNumberField("wallpaper_num", instance.wallpaperNum)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
