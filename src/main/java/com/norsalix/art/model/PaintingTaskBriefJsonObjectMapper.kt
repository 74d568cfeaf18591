/*
 * Converts PaintingTaskBrief to and from JSON for LoganSquare by walking Jackson streaming tokens.
 * parse starts from a default instance and walks the object's fields, handing each value to
 * parseField and then skipping whatever that left unread, so unknown keys are ignored and the
 * matching properties keep their defaults. Nested designer, owner, color price and banner preview
 * values go through LoganSquare mappers cached in the companion. serialize writes non-null numbers
 * unconditionally and everything else only when non-null, using the JsonField keys, so subNew
 * travels as is_new. Body state such as executeStatus or isCollect never reaches the JSON.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper

/**
 * The keys this class reads and writes follow the JsonField annotations, not the Gson
 * SerializedName ones.
 */
class `PaintingTaskBrief$$JsonObjectMapper` : JsonMapper<PaintingTaskBrief>() {
    companion object {
        /**
         * The mappers for the nested types are looked up once, when the companion is initialised,
         * and then reused by every parse and serialize call.
         */
        private val COLOR_PRICE_LIST__JSONOBJECTMAPPER: JsonMapper<ColorPrice> =
            LoganSquare.mapperFor(ColorPrice::class.java)
        private val DESIGNER__JSONOBJECTMAPPER: JsonMapper<Designer> =
            LoganSquare.mapperFor(Designer::class.java)
        private val MODULE_BANNER_PREVIEW_LIST__JSONOBJECTMAPPER: JsonMapper<ModuleBannerPreview> =
            LoganSquare.mapperFor(ModuleBannerPreview::class.java)
        private val OWNER__JSONOBJECTMAPPER: JsonMapper<Owner> =
            LoganSquare.mapperFor(Owner::class.java)
    }

    override fun parse(jsonParser: JsonParser): PaintingTaskBrief? {
        // Starting from a default instance means keys absent from the JSON keep the
        // primary-constructor defaults; for example, a missing download_num leaves downloadNum at
        // DOWNLOAD_NUMBER.
        val instance = PaintingTaskBrief()
        // Advance to the first token when the parser has not been started yet
        if (jsonParser!!.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // Anything other than an object, such as a JSON null or an array, yields null.
        // skipChildren first moves past an array or object, so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each iteration starts on a FIELD_NAME token; nextToken then moves onto its value, which
        // is what parseField reads.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val k: String = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, k, jsonParser)
            // This skips the whole value when parseField left it unread, such as an object under
            // an unknown key, so its inner names are not mistaken for fields of this object. On
            // scalars, and on values already consumed, it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * This dispatches on the JSON key, not the property name, and an unknown key matches no branch
     * and is ignored. Nullable String properties use getValueAsString(), which gives null for a
     * JSON null.
     */
    override fun parseField(
        instance: PaintingTaskBrief?,
        str: String,
        jsonParser: JsonParser?
    ) {
        // The branches follow property-name order, which is why gifZip (animUrl) comes first. A
        // new JSON key needs its own branch here and a matching write in serialize.
        if ("gifZip" == str) {
            instance!!.animUrl = jsonParser!!.getValueAsString()
        } else if ("badge_url" == str) {
            instance!!.badgeUrl = jsonParser!!.getValueAsString()
        } else if ("banner_img2" == str) {
            instance!!.bannerImg = jsonParser!!.getValueAsString()
        } else if ("blind" == str) {
            // getValueAsInt returns 0 when the value is null or cannot be read as a number.
            instance!!.blind = jsonParser!!.getValueAsInt()
        } else if ("block" == str) {
            instance!!.block = jsonParser!!.getValueAsInt()
        } else if ("brief" == str) {
            instance!!.brief = jsonParser!!.getValueAsString()
        } else if ("colorNum1" == str) {
            instance!!.colorNum1 = jsonParser!!.getValueAsString()
        } else if ("colorNum2" == str) {
            instance!!.colorNum2 = jsonParser!!.getValueAsString()
        } else if ("colorNum3" == str) {
            instance!!.colorNum3 = jsonParser!!.getValueAsString()
        } else if ("colorNum4" == str) {
            instance!!.colorNum4 = jsonParser!!.getValueAsString()
        } else {
            if ("color_price_list" == str) {
                // Only a JSON array fills the list; any other value, including null, sets it to
                // null. Each element is handed to the ColorPrice mapper. The loop ends on
                // END_ARRAY, which the later skipChildren leaves alone.
                if (jsonParser!!.getCurrentToken() === JsonToken.START_ARRAY) {
                    val colorPriceList = ArrayList<ColorPrice>()
                    while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                        colorPriceList.add(COLOR_PRICE_LIST__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance!!.colorPriceList = colorPriceList
                } else {
                    instance!!.colorPriceList = null
                }
            } else if ("created_at" == str) {
                // getValueAsLong likewise falls back to 0.
                instance!!.createdAt = jsonParser!!.getValueAsLong().toLong()
            } else if ("daily_time" == str) {
                instance!!.dailyTime = jsonParser!!.getValueAsLong().toLong()
            } else if ("date" == str) {
                // Non-null String properties use getValueAsString(""), so a JSON null becomes an
                // empty string rather than null.
                instance!!.date = jsonParser!!.getValueAsString("")
            } else if ("description" == str) {
                instance!!.description = jsonParser!!.getValueAsString()
            } else if ("designer" == str) {
                // The Designer mapper reads the nested value itself.
                instance!!.designer = DESIGNER__JSONOBJECTMAPPER.parse(jsonParser)
            } else if ("designer_name" == str) {
                instance!!.designerName = jsonParser!!.getValueAsString()
            } else if ("download_num" == str) {
                instance!!.downloadNum = jsonParser!!.getValueAsInt()
            } else if ("finish" == str) {
                instance!!.finish = jsonParser!!.getValueAsString()
            } else if ("swap_url" == str) {
                instance!!.gpUrl = jsonParser!!.getValueAsString()
            } else if ("id" == str) {
                instance!!.id = jsonParser!!.getValueAsString("")
            } else if ("likes" == str) {
                instance!!.likes = jsonParser!!.getValueAsInt()
            } else if ("colors" == str) {
                // This follows the same array rule as color_price_list: the "colors" key fills
                // moduleBannerPreviewList, and a non-array value sets it to null.
                if (jsonParser!!.getCurrentToken() === JsonToken.START_ARRAY) {
                    val moduleBannerPreviewList = ArrayList<ModuleBannerPreview>()
                    while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                        moduleBannerPreviewList.add(MODULE_BANNER_PREVIEW_LIST__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance!!.moduleBannerPreviewList = moduleBannerPreviewList
                } else {
                    instance!!.moduleBannerPreviewList = null
                }
            } else if ("last_update_time" == str) {
                // A JSON null is kept as null here, rather than being turned into 0 by
                // getValueAsLong.
                instance!!.moduleEventLastUpdateTime =
                    if (jsonParser!!.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsLong() else null
            } else if ("module_key" == str) {
                instance!!.moduleKey = jsonParser!!.getValueAsString("")
            } else if ("music" == str) {
                instance!!.music = jsonParser!!.getValueAsString()
            } else if ("opened_at" == str) {
                instance!!.openAt =
                    if (jsonParser!!.getCurrentToken() !== JsonToken.VALUE_NULL) jsonParser.getValueAsLong() else null
            } else if ("owner" == str) {
                // The Owner mapper consumes the nested value, and a non-null owner later makes
                // isUgc() true.
                instance!!.owner = OWNER__JSONOBJECTMAPPER.parse(jsonParser)
            } else if ("pic1" == str) {
                instance!!.pic1 = jsonParser!!.getValueAsString()
            } else if ("pic1Gif" == str) {
                instance!!.pic1Gif = jsonParser!!.getValueAsString()
            } else if ("pic2" == str) {
                instance!!.pic2 = jsonParser!!.getValueAsString()
            } else if ("pic3" == str) {
                instance!!.pic3 = jsonParser!!.getValueAsString()
            } else if ("pic4" == str) {
                instance!!.pic4 = jsonParser!!.getValueAsString()
            } else if ("preview" == str) {
                instance!!.preview = jsonParser!!.getValueAsString("")
            } else if ("preview_gif" == str) {
                instance!!.previewAnimation = jsonParser!!.getValueAsString()
            } else if ("preview_clean" == str) {
                instance!!.previewClean = jsonParser!!.getValueAsString()
            } else if ("preview_finish" == str) {
                instance!!.previewFinish = jsonParser!!.getValueAsString()
            } else if ("preview_square" == str) {
                instance!!.previewSquare = jsonParser!!.getValueAsString()
            } else if ("resource_total" == str) {
                instance!!.resourceTotal = jsonParser!!.getValueAsInt()
            } else if ("show_gray" == str) {
                instance!!.showGray = jsonParser!!.getValueAsInt()
            } else if ("social_url" == str) {
                instance!!.socialUrl = jsonParser!!.getValueAsString()
            } else if ("is_new" == str) {
                // Only "is_new" is read here. A payload carrying just "sub_new" leaves subNew at
                // 0, so isNew() is false.
                instance!!.subNew = jsonParser!!.getValueAsInt()
            } else if ("category_sub" == str) {
                // The raw code is stored here; the subScript getter does the filtering.
                instance!!.sub_script = jsonParser!!.getValueAsInt()
            } else if ("ori_layout" == str) {
                instance!!.taskType = jsonParser!!.getValueAsInt()
            } else if ("theme_brief" == str) {
                instance!!.themeBrief = jsonParser!!.getValueAsString("")
            } else if ("theme_key" == str) {
                instance!!.themeKey = jsonParser!!.getValueAsString("")
            } else if ("theme_name" == str) {
                instance!!.themeName = jsonParser!!.getValueAsString("")
            } else if ("theme_preview" == str) {
                instance!!.themePreview = jsonParser!!.getValueAsString("")
            } else if ("title" == str) {
                instance!!.title = jsonParser!!.getValueAsString("")
            } else if ("desc" == str) {
                instance!!.todayTipsText = jsonParser!!.getValueAsString()
            } else if ("unit_price" == str) {
                // The value is stored raw; the diamondPrice getter decides whether it is reported.
                instance!!.unitPrice = jsonParser!!.getValueAsInt()
            } else if ("url" == str) {
                instance!!.url = jsonParser!!.getValueAsString()
            } else if ("video_sub" == str) {
                instance!!.videoAd = jsonParser!!.getValueAsInt()
            }
        }
    }

    override fun serialize(
        `object`: PaintingTaskBrief?,
        jsonGenerator: JsonGenerator?,
        writeStartAndEnd: Boolean
    ) {
        // With writeStartAndEnd false, only the fields are written, into an object that the caller
        // has opened and must close.
        if (writeStartAndEnd) {
            jsonGenerator!!.writeStartObject()
        }
        if (`object`!!.animUrl != null) {
            jsonGenerator!!.writeStringField("gifZip", `object`!!.animUrl)
        }
        if (`object`!!.badgeUrl != null) {
            jsonGenerator!!.writeStringField("badge_url", `object`!!.badgeUrl)
        }
        if (`object`!!.bannerImg != null) {
            jsonGenerator!!.writeStringField("banner_img2", `object`!!.bannerImg)
        }
        // Non-null numbers are always written. String, list and object values, and the nullable
        // Longs, are written only when non-null.
        jsonGenerator!!.writeNumberField("blind", `object`!!.blind)
        jsonGenerator.writeNumberField("block", `object`!!.block)
        if (`object`!!.brief != null) {
            jsonGenerator.writeStringField("brief", `object`!!.brief)
        }
        if (`object`!!.colorNum1 != null) {
            jsonGenerator.writeStringField("colorNum1", `object`!!.colorNum1)
        }
        if (`object`!!.colorNum2 != null) {
            jsonGenerator.writeStringField("colorNum2", `object`!!.colorNum2)
        }
        if (`object`!!.colorNum3 != null) {
            jsonGenerator.writeStringField("colorNum3", `object`!!.colorNum3)
        }
        if (`object`!!.colorNum4 != null) {
            jsonGenerator.writeStringField("colorNum4", `object`!!.colorNum4)
        }
        val colorPriceList: List<ColorPrice?>? = `object`!!.colorPriceList
        if (colorPriceList != null) {
            // The array is opened through JsonWriteHelper.startArrayField and closed here with
            // writeEndArray. Null elements are skipped, so the written array can be shorter than
            // the list.
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "color_price_list", colorPriceList).iterator()
            while (iterator.hasNext()) {
                val colorPrice = iterator.next() as ColorPrice?
                if (colorPrice != null) {
                    COLOR_PRICE_LIST__JSONOBJECTMAPPER.serialize(colorPrice, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        jsonGenerator.writeNumberField("created_at", `object`!!.createdAt)
        jsonGenerator.writeNumberField("daily_time", `object`!!.dailyTime)
        if (`object`!!.date != null) {
            jsonGenerator.writeStringField("date", `object`!!.date)
        }
        if (`object`!!.description != null) {
            jsonGenerator.writeStringField("description", `object`!!.description)
        }
        if (`object`!!.designer != null) {
            // The field name is written first, then the nested mapper writes the whole object,
            // braces included, as its value.
            jsonGenerator.writeFieldName("designer")
            DESIGNER__JSONOBJECTMAPPER.serialize(`object`!!.designer, jsonGenerator, true)
        }
        if (`object`!!.designerName != null) {
            jsonGenerator.writeStringField("designer_name", `object`!!.designerName)
        }
        jsonGenerator.writeNumberField("download_num", `object`!!.downloadNum)
        if (`object`!!.finish != null) {
            jsonGenerator.writeStringField("finish", `object`!!.finish)
        }
        if (`object`!!.gpUrl != null) {
            jsonGenerator.writeStringField("swap_url", `object`!!.gpUrl)
        }
        if (`object`!!.id != null) {
            jsonGenerator.writeStringField("id", `object`!!.id)
        }
        jsonGenerator.writeNumberField("likes", `object`!!.likes)
        val moduleBannerPreviewList: List<ModuleBannerPreview?>? = `object`!!.moduleBannerPreviewList
        if (moduleBannerPreviewList != null) {
            // This uses the same pattern as color_price_list, under the key "colors".
            val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "colors", moduleBannerPreviewList).iterator()
            while (iterator.hasNext()) {
                val moduleBannerPreview = iterator.next() as ModuleBannerPreview?
                if (moduleBannerPreview != null) {
                    MODULE_BANNER_PREVIEW_LIST__JSONOBJECTMAPPER.serialize(
                        moduleBannerPreview,
                        jsonGenerator,
                        true
                    )
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (`object`!!.moduleEventLastUpdateTime != null) {
            // This is written only when non-null, so reading the JSON back through parse leaves
            // the property null.
            jsonGenerator.writeNumberField("last_update_time", `object`!!.moduleEventLastUpdateTime!!)
        }
        if (`object`!!.moduleKey != null) {
            jsonGenerator.writeStringField("module_key", `object`!!.moduleKey)
        }
        if (`object`!!.music != null) {
            jsonGenerator.writeStringField("music", `object`!!.music)
        }
        if (`object`!!.openAt != null) {
            jsonGenerator.writeNumberField("opened_at", `object`!!.openAt!!)
        }
        if (`object`!!.owner != null) {
            jsonGenerator.writeFieldName("owner")
            // This works like designer: the field name first, then the nested object.
            OWNER__JSONOBJECTMAPPER.serialize(`object`!!.owner, jsonGenerator, true)
        }
        if (`object`!!.pic1 != null) {
            jsonGenerator.writeStringField("pic1", `object`!!.pic1)
        }
        if (`object`!!.pic1Gif != null) {
            jsonGenerator.writeStringField("pic1Gif", `object`!!.pic1Gif)
        }
        if (`object`!!.pic2 != null) {
            jsonGenerator.writeStringField("pic2", `object`!!.pic2)
        }
        if (`object`!!.pic3 != null) {
            jsonGenerator.writeStringField("pic3", `object`!!.pic3)
        }
        if (`object`!!.pic4 != null) {
            jsonGenerator.writeStringField("pic4", `object`!!.pic4)
        }
        if (`object`!!.preview != null) {
            jsonGenerator.writeStringField("preview", `object`!!.preview)
        }
        if (`object`!!.previewAnimation != null) {
            jsonGenerator.writeStringField("preview_gif", `object`!!.previewAnimation)
        }
        if (`object`!!.previewClean != null) {
            jsonGenerator.writeStringField("preview_clean", `object`!!.previewClean)
        }
        if (`object`!!.previewFinish != null) {
            jsonGenerator.writeStringField("preview_finish", `object`!!.previewFinish)
        }
        if (`object`!!.previewSquare != null) {
            jsonGenerator.writeStringField("preview_square", `object`!!.previewSquare)
        }
        jsonGenerator.writeNumberField("resource_total", `object`!!.resourceTotal)
        jsonGenerator.writeNumberField("show_gray", `object`!!.showGray)
        if (`object`!!.socialUrl != null) {
            jsonGenerator.writeStringField("social_url", `object`!!.socialUrl)
        }
        // subNew is written under "is_new", the key parseField reads, not under the Gson key
        // "sub_new".
        jsonGenerator.writeNumberField("is_new", `object`!!.subNew)
        jsonGenerator.writeNumberField("category_sub", `object`!!.sub_script)
        // taskType goes out under "ori_layout", its JsonField key.
        jsonGenerator.writeNumberField("ori_layout", `object`!!.taskType)
        if (`object`!!.themeBrief != null) {
            jsonGenerator.writeStringField("theme_brief", `object`!!.themeBrief)
        }
        if (`object`!!.themeKey != null) {
            jsonGenerator.writeStringField("theme_key", `object`!!.themeKey)
        }
        if (`object`!!.themeName != null) {
            jsonGenerator.writeStringField("theme_name", `object`!!.themeName)
        }
        if (`object`!!.themePreview != null) {
            jsonGenerator.writeStringField("theme_preview", `object`!!.themePreview)
        }
        if (`object`!!.title != null) {
            jsonGenerator.writeStringField("title", `object`!!.title)
        }
        if (`object`!!.todayTipsText != null) {
            jsonGenerator.writeStringField("desc", `object`!!.todayTipsText)
        }
        jsonGenerator.writeNumberField("unit_price", `object`!!.unitPrice)
        if (`object`!!.url != null) {
            jsonGenerator.writeStringField("url", `object`!!.url)
        }
        jsonGenerator.writeNumberField("video_sub", `object`!!.videoAd)
        // This closes only what this call opened at the start.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
