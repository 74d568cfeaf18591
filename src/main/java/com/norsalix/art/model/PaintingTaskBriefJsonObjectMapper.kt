package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken
import com.ixvonix.lib.JsonWriteUtils

/**
 * Maps PaintingTaskBrief to and from JSON field by field; several JSON keys differ from the
 * property they fill, e.g. "gifZip" goes to animUrl, "colors" to moduleBannerPreviewList and
 * "desc" to todayTipsText.
 */
class `PaintingTaskBrief$$JsonObjectMapper` : JsonMapper<PaintingTaskBrief>() {
    companion object {
        /**
         * Nested mappers are looked up once per class load and shared by every parse and serialize
         * call.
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

    /**
     * Returns null when the current token is not an object start; the value is skipped so the
     * parser stays positioned for the caller.
     */
    override fun parse(jsonParser: JsonParser): PaintingTaskBrief? {
        val instance = PaintingTaskBrief()
        // Advance to the first token when the parser has not been started yet
        if (jsonParser!!.n() == null) {
            jsonParser.h0()
        }
        // A non-object value such as null or an array is skipped whole and yields no instance.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        // Each pass reads one key, steps onto its value, lets parseField consume it, then skips
        // any children the field handler left unread.
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val k: String = jsonParser.i()
            jsonParser.h0()
            parseField(instance, k, jsonParser)
            // Unknown keys leave their value untouched in parseField, so this skip is what keeps
            // nested objects or arrays of unknown fields from being read as keys.
            jsonParser.j0()
        }
        return instance
    }

    /**
     * Unmatched keys are ignored silently; a key appearing twice overwrites the earlier value.
     */
    override fun parseField(
        instance: PaintingTaskBrief?,
        str: String,
        jsonParser: JsonParser?
    ) {
        if ("gifZip" == str) {
            instance!!.animUrl = jsonParser!!.d0()
        } else if ("badge_url" == str) {
            instance!!.badgeUrl = jsonParser!!.d0()
        } else if ("banner_img2" == str) {
            instance!!.bannerImg = jsonParser!!.d0()
        } else if ("blind" == str) {
            instance!!.blind = jsonParser!!.Q()
        } else if ("block" == str) {
            instance!!.block = jsonParser!!.Q()
        } else if ("brief" == str) {
            instance!!.brief = jsonParser!!.d0()
        } else if ("colorNum1" == str) {
            instance!!.colorNum1 = jsonParser!!.d0()
        } else if ("colorNum2" == str) {
            instance!!.colorNum2 = jsonParser!!.d0()
        } else if ("colorNum3" == str) {
            instance!!.colorNum3 = jsonParser!!.d0()
        } else if ("colorNum4" == str) {
            instance!!.colorNum4 = jsonParser!!.d0()
        } else {
            // A JSON null or any non-array value sets the list to null rather than to an empty
            // list; an empty array gives an empty list.
            if ("color_price_list" == str) {
                if (jsonParser!!.n() === JsonToken.START_ARRAY) {
                    val colorPriceList = ArrayList<ColorPrice>()
                    while (jsonParser.h0() !== JsonToken.END_ARRAY) {
                        // Each element is parsed by the shared mapper, so a null element is stored
                        // as null in the list.
                        colorPriceList.add(COLOR_PRICE_LIST__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance!!.colorPriceList = colorPriceList
                } else {
                    instance!!.colorPriceList = null
                }
            } else if ("created_at" == str) {
                // Read as an int and widened, so values above the int range cannot come through
                // this path intact.
                instance!!.createdAt = jsonParser!!.b0().toLong()
            } else if ("daily_time" == str) {
                instance!!.dailyTime = jsonParser!!.b0().toLong()
            } else if ("date" == str) {
                instance!!.date = jsonParser!!.d0()
            } else if ("description" == str) {
                instance!!.description = jsonParser!!.d0()
            } else if ("designer" == str) {
                instance!!.designer = DESIGNER__JSONOBJECTMAPPER.parse(jsonParser)
            } else if ("designer_name" == str) {
                instance!!.designerName = jsonParser!!.d0()
            } else if ("download_num" == str) {
                instance!!.downloadNum = jsonParser!!.Q()
            } else if ("finish" == str) {
                instance!!.finish = jsonParser!!.d0()
            } else if ("swap_url" == str) {
                instance!!.gpUrl = jsonParser!!.d0()
            } else if ("id" == str) {
                instance!!.id = jsonParser!!.d0()
            } else if ("likes" == str) {
                instance!!.likes = jsonParser!!.Q()
            } else if ("colors" == str) {
                if (jsonParser!!.n() === JsonToken.START_ARRAY) {
                    val moduleBannerPreviewList = ArrayList<ModuleBannerPreview>()
                    while (jsonParser.h0() !== JsonToken.END_ARRAY) {
                        moduleBannerPreviewList.add(MODULE_BANNER_PREVIEW_LIST__JSONOBJECTMAPPER.parse(jsonParser))
                    }
                    instance!!.moduleBannerPreviewList = moduleBannerPreviewList
                } else {
                    instance!!.moduleBannerPreviewList = null
                }
            } else if ("last_update_time" == str) {
                // Explicit JSON null keeps the property null, unlike created_at and daily_time
                // which have no null branch.
                instance!!.moduleEventLastUpdateTime =
                    if (jsonParser!!.n() !== JsonToken.VALUE_NULL) jsonParser.b0() else null
            } else if ("module_key" == str) {
                instance!!.moduleKey = jsonParser!!.d0()
            } else if ("music" == str) {
                instance!!.music = jsonParser!!.d0()
            } else if ("opened_at" == str) {
                instance!!.openAt =
                    if (jsonParser!!.n() !== JsonToken.VALUE_NULL) jsonParser.b0() else null
            } else if ("owner" == str) {
                instance!!.owner = OWNER__JSONOBJECTMAPPER.parse(jsonParser)
            } else if ("pic1" == str) {
                instance!!.pic1 = jsonParser!!.d0()
            } else if ("pic1Gif" == str) {
                instance!!.pic1Gif = jsonParser!!.d0()
            } else if ("pic2" == str) {
                instance!!.pic2 = jsonParser!!.d0()
            } else if ("pic3" == str) {
                instance!!.pic3 = jsonParser!!.d0()
            } else if ("pic4" == str) {
                instance!!.pic4 = jsonParser!!.d0()
            } else if ("preview" == str) {
                instance!!.preview = jsonParser!!.d0()
            } else if ("preview_gif" == str) {
                instance!!.previewAnimation = jsonParser!!.d0()
            } else if ("preview_clean" == str) {
                instance!!.previewClean = jsonParser!!.d0()
            } else if ("preview_finish" == str) {
                instance!!.previewFinish = jsonParser!!.d0()
            } else if ("preview_square" == str) {
                instance!!.previewSquare = jsonParser!!.d0()
            } else if ("resource_total" == str) {
                instance!!.resourceTotal = jsonParser!!.Q()
            } else if ("show_gray" == str) {
                instance!!.showGray = jsonParser!!.Q()
            } else if ("social_url" == str) {
                instance!!.socialUrl = jsonParser!!.d0()
            } else if ("is_new" == str) {
                instance!!.subNew = jsonParser!!.Q()
            } else if ("category_sub" == str) {
                instance!!.sub_script = jsonParser!!.Q()
            } else if ("ori_layout" == str) {
                instance!!.taskType = jsonParser!!.Q()
            } else if ("theme_brief" == str) {
                instance!!.themeBrief = jsonParser!!.d0()
            } else if ("theme_key" == str) {
                instance!!.themeKey = jsonParser!!.d0()
            } else if ("theme_name" == str) {
                instance!!.themeName = jsonParser!!.d0()
            } else if ("theme_preview" == str) {
                instance!!.themePreview = jsonParser!!.d0()
            } else if ("title" == str) {
                instance!!.title = jsonParser!!.d0()
            } else if ("desc" == str) {
                instance!!.todayTipsText = jsonParser!!.d0()
            } else if ("unit_price" == str) {
                instance!!.unitPrice = jsonParser!!.Q()
            } else if ("url" == str) {
                instance!!.url = jsonParser!!.d0()
            } else if ("video_sub" == str) {
                instance!!.videoAd = jsonParser!!.Q()
            }
        }
    }

    /**
     * Null strings, lists and nested objects are omitted, while the int and long fields are always
     * written, so a round trip may turn a missing numeric key into an explicit value.
     */
    override fun serialize(
        `object`: PaintingTaskBrief?,
        jsonGenerator: JsonGenerator?,
        writeStartAndEnd: Boolean
    ) {
        // When false, the caller has already opened the enclosing object and will close it.
        if (writeStartAndEnd) {
            jsonGenerator!!.b0()
        }
        if (`object`!!.animUrl != null) {
            jsonGenerator!!.d0("gifZip", `object`!!.animUrl)
        }
        if (`object`!!.badgeUrl != null) {
            jsonGenerator!!.d0("badge_url", `object`!!.badgeUrl)
        }
        if (`object`!!.bannerImg != null) {
            jsonGenerator!!.d0("banner_img2", `object`!!.bannerImg)
        }
        jsonGenerator!!.J(`object`!!.blind, "blind")
        jsonGenerator.J(`object`!!.block, "block")
        if (`object`!!.brief != null) {
            jsonGenerator.d0("brief", `object`!!.brief)
        }
        if (`object`!!.colorNum1 != null) {
            jsonGenerator.d0("colorNum1", `object`!!.colorNum1)
        }
        if (`object`!!.colorNum2 != null) {
            jsonGenerator.d0("colorNum2", `object`!!.colorNum2)
        }
        if (`object`!!.colorNum3 != null) {
            jsonGenerator.d0("colorNum3", `object`!!.colorNum3)
        }
        if (`object`!!.colorNum4 != null) {
            jsonGenerator.d0("colorNum4", `object`!!.colorNum4)
        }
        val colorPriceList: List<ColorPrice?>? = `object`!!.colorPriceList
        if (colorPriceList != null) {
            // Writes the field name and array start; elements that are null are skipped, so the
            // written array can be shorter than the list.
            val iterator = JsonWriteUtils.startArrayField(jsonGenerator, "color_price_list", colorPriceList).iterator()
            while (iterator.hasNext()) {
                val colorPrice = iterator.next() as ColorPrice?
                if (colorPrice != null) {
                    COLOR_PRICE_LIST__JSONOBJECTMAPPER.serialize(colorPrice, jsonGenerator, true)
                }
            }
            // Closes the array opened by startArrayField.
            jsonGenerator.n()
        }
        jsonGenerator.Q(`object`!!.createdAt, "created_at")
        jsonGenerator.Q(`object`!!.dailyTime, "daily_time")
        if (`object`!!.date != null) {
            jsonGenerator.d0("date", `object`!!.date)
        }
        if (`object`!!.description != null) {
            jsonGenerator.d0("description", `object`!!.description)
        }
        if (`object`!!.designer != null) {
            // The field name is written first and the nested mapper then writes a complete object
            // as its value.
            jsonGenerator.x("designer")
            DESIGNER__JSONOBJECTMAPPER.serialize(`object`!!.designer, jsonGenerator, true)
        }
        if (`object`!!.designerName != null) {
            jsonGenerator.d0("designer_name", `object`!!.designerName)
        }
        jsonGenerator.J(`object`!!.downloadNum, "download_num")
        if (`object`!!.finish != null) {
            jsonGenerator.d0("finish", `object`!!.finish)
        }
        if (`object`!!.gpUrl != null) {
            jsonGenerator.d0("swap_url", `object`!!.gpUrl)
        }
        if (`object`!!.id != null) {
            jsonGenerator.d0("id", `object`!!.id)
        }
        jsonGenerator.J(`object`!!.likes, "likes")
        val moduleBannerPreviewList: List<ModuleBannerPreview?>? = `object`!!.moduleBannerPreviewList
        if (moduleBannerPreviewList != null) {
            val iterator = JsonWriteUtils.startArrayField(jsonGenerator, "colors", moduleBannerPreviewList).iterator()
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
            jsonGenerator.n()
        }
        // Written only when set, which matches the parser's null handling for this key.
        if (`object`!!.moduleEventLastUpdateTime != null) {
            jsonGenerator.Q(`object`!!.moduleEventLastUpdateTime!!, "last_update_time")
        }
        if (`object`!!.moduleKey != null) {
            jsonGenerator.d0("module_key", `object`!!.moduleKey)
        }
        if (`object`!!.music != null) {
            jsonGenerator.d0("music", `object`!!.music)
        }
        if (`object`!!.openAt != null) {
            jsonGenerator.Q(`object`!!.openAt!!, "opened_at")
        }
        if (`object`!!.owner != null) {
            jsonGenerator.x("owner")
            OWNER__JSONOBJECTMAPPER.serialize(`object`!!.owner, jsonGenerator, true)
        }
        if (`object`!!.pic1 != null) {
            jsonGenerator.d0("pic1", `object`!!.pic1)
        }
        if (`object`!!.pic1Gif != null) {
            jsonGenerator.d0("pic1Gif", `object`!!.pic1Gif)
        }
        if (`object`!!.pic2 != null) {
            jsonGenerator.d0("pic2", `object`!!.pic2)
        }
        if (`object`!!.pic3 != null) {
            jsonGenerator.d0("pic3", `object`!!.pic3)
        }
        if (`object`!!.pic4 != null) {
            jsonGenerator.d0("pic4", `object`!!.pic4)
        }
        if (`object`!!.preview != null) {
            jsonGenerator.d0("preview", `object`!!.preview)
        }
        if (`object`!!.previewAnimation != null) {
            jsonGenerator.d0("preview_gif", `object`!!.previewAnimation)
        }
        if (`object`!!.previewClean != null) {
            jsonGenerator.d0("preview_clean", `object`!!.previewClean)
        }
        if (`object`!!.previewFinish != null) {
            jsonGenerator.d0("preview_finish", `object`!!.previewFinish)
        }
        if (`object`!!.previewSquare != null) {
            jsonGenerator.d0("preview_square", `object`!!.previewSquare)
        }
        jsonGenerator.J(`object`!!.resourceTotal, "resource_total")
        jsonGenerator.J(`object`!!.showGray, "show_gray")
        if (`object`!!.socialUrl != null) {
            jsonGenerator.d0("social_url", `object`!!.socialUrl)
        }
        jsonGenerator.J(`object`!!.subNew, "is_new")
        jsonGenerator.J(`object`!!.sub_script, "category_sub")
        jsonGenerator.J(`object`!!.taskType, "ori_layout")
        if (`object`!!.themeBrief != null) {
            jsonGenerator.d0("theme_brief", `object`!!.themeBrief)
        }
        if (`object`!!.themeKey != null) {
            jsonGenerator.d0("theme_key", `object`!!.themeKey)
        }
        if (`object`!!.themeName != null) {
            jsonGenerator.d0("theme_name", `object`!!.themeName)
        }
        if (`object`!!.themePreview != null) {
            jsonGenerator.d0("theme_preview", `object`!!.themePreview)
        }
        if (`object`!!.title != null) {
            jsonGenerator.d0("title", `object`!!.title)
        }
        if (`object`!!.todayTipsText != null) {
            jsonGenerator.d0("desc", `object`!!.todayTipsText)
        }
        jsonGenerator.J(`object`!!.unitPrice, "unit_price")
        if (`object`!!.url != null) {
            jsonGenerator.d0("url", `object`!!.url)
        }
        jsonGenerator.J(`object`!!.videoAd, "video_sub")
        // Closes the object opened above only when this call opened it.
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
