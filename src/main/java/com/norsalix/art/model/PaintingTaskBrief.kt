/*
 * Models one painting task as received from the server, with a Gson key and a LoganSquare key on
 * each constructor property, plus client-side state in body properties that the constructor,
 * equals, hashCode and the JSON mapper leave alone. Derived getters mix the stored values with
 * global switches from AppFeatures and BooleanConstants to pick a preview, a subscript, a price
 * and visibility flags. The date helpers split the year-month-day text in date and compare it with
 * the device clock, while isOpened compares openAt seconds with that clock. equals and isSame
 * compare different sets of fields, so pick the one whose set fits the purpose. The extensions at
 * the end make a partial copy, find a local preview file and build realFrom.
 */
package com.norsalix.art.model

import com.ixvonix.lib.BooleanConstants
import android.content.Context
import android.text.TextUtils
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ixvonix.lib.AppFeatures
import com.ixvonix.lib.TaskListLoader
import com.ixvonix.lib.FileUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Each field carries two mappings, SerializedName and JsonField. They normally use the same key,
 * but subNew is read from "sub_new" by one and "is_new" by the other, so keep both in mind when
 * renaming.
 */
@JsonObject
data class PaintingTaskBrief(
    @SerializedName("id")
    @JsonField(name = ["id"])
    var id: String = "",
    @SerializedName("title")
    @JsonField(name = ["title"])
    var title: String = "",
    @SerializedName("brief")
    @JsonField(name = ["brief"])
    var brief: String? = null,
    @SerializedName("description")
    @JsonField(name = ["description"])
    var description: String? = null,
    @SerializedName("preview")
    @JsonField(name = ["preview"])
    var preview: String = "",
    @SerializedName("preview_clean")
    @JsonField(name = ["preview_clean"])
    var previewClean: String? = null,
    @SerializedName("preview_square")
    @JsonField(name = ["preview_square"])
    var previewSquare: String? = null,
    @SerializedName("preview_finish")
    @JsonField(name = ["preview_finish"])
    var previewFinish: String? = null,
    @SerializedName("finish")
    @JsonField(name = ["finish"])
    var finish: String? = null,
    @SerializedName("url")
    @JsonField(name = ["url"])
    var url: String? = null,
    @SerializedName("category_sub")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["category_sub"])
    var sub_script: Int = SUBSCRIPT_NONE,
    @SerializedName("date")
    @JsonField(name = ["date"])
    var date: String = "",// year-month-day
    @SerializedName("video_sub")
    @JsonField(name = ["video_sub"])
    var videoAd: Int = SHOW_VIDEO_AD_OFF,
    @SerializedName("resource_total")
    @JsonField(name = ["resource_total"])
    var resourceTotal: Int = 0, //image resource total
    @SerializedName("sub_new")
    @JsonField(name = ["is_new"])
    var subNew: Int = 0,
    @SerializedName("ori_layout")
    @JsonField(name = ["ori_layout"])
    var taskType: Int = TASK_TYPE_NORMAL,
    @SerializedName("preview_gif")
    @JsonField(name = ["preview_gif"])
    var previewAnimation: String? = null, //no gif suffix means normal preview
    @SerializedName("show_gray")
    @JsonField(name = ["show_gray"])
    var showGray: Int = 0,
    @SerializedName("banner_img2")
    @JsonField(name = ["banner_img2"])
    var bannerImg: String? = null,
    @SerializedName("swap_url")
    @JsonField(name = ["swap_url"])
    var gpUrl: String? = null,
    @SerializedName("download_num")
    @JsonField(name = ["download_num"])
    var downloadNum: Int = DOWNLOAD_NUMBER, // 任务下载量
    @SerializedName("unit_price")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["unit_price"])
    var unitPrice: Int = 0,//unit price
    @SerializedName("color_price_list")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["color_price_list"])
    var colorPriceList: MutableList<ColorPrice>? = null,//price of every color

    @SerializedName("social_url")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["social_url"])
    var socialUrl: String? = null,

    @SerializedName("designer")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["designer"])
    var designer: Designer? = null,

    @SerializedName("designer_name")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["designer_name"])
    var designerName: String? = "",

    @SerializedName("last_update_time")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["last_update_time"])
    var moduleEventLastUpdateTime: Long? = null,
    @SerializedName("music")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["music"])
    var music: String? = null,
    @SerializedName("block")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["block"])
    var block: Int = BLIND_TYPE_NORMAL,
    @SerializedName("created_at")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["created_at"])
    var createdAt: Long = 0L,
    @SerializedName("likes")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["likes"])
    var likes: Int = 0,
    @SerializedName("owner")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["owner"])
    var owner: Owner? = null,
    @SerializedName("blind")
    @com.bluelinelabs.logansquare.annotation.JsonField(name = ["blind"])
    var blind: Int = BLIND_TYPE_NORMAL,

    //anim
    @SerializedName("gifZip")
    @JsonField(name = ["gifZip"])
    var animUrl: String? = null,
    @SerializedName("pic1")
    @JsonField(name = ["pic1"])
    var pic1: String? = null,
    @SerializedName("pic1Gif")
    @JsonField(name = ["pic1Gif"])
    var pic1Gif: String? = null,
    @SerializedName("pic2")
    @JsonField(name = ["pic2"])
    var pic2: String? = null,
    @SerializedName("pic3")
    @JsonField(name = ["pic3"])
    var pic3: String? = null,
    @SerializedName("pic4")
    @JsonField(name = ["pic4"])
    var pic4: String? = null,
    @SerializedName("colorNum1")
    @JsonField(name = ["colorNum1"])
    var colorNum1: String? = null,
    @SerializedName("colorNum2")
    @JsonField(name = ["colorNum2"])
    var colorNum2: String? = null,
    @SerializedName("colorNum3")
    @JsonField(name = ["colorNum3"])
    var colorNum3: String? = null,
    @SerializedName("colorNum4")
    @JsonField(name = ["colorNum4"])
    var colorNum4: String? = null,

    @SerializedName("theme_key")
    @JsonField(name = ["theme_key"])
    var themeKey: String = "",

    @SerializedName("theme_name")
    @JsonField(name = ["theme_name"])
    var themeName: String = "",

    @SerializedName("theme_preview")
    @JsonField(name = ["theme_preview"])
    var themePreview: String = "",

    @SerializedName("theme_brief")
    @JsonField(name = ["theme_brief"])
    var themeBrief: String = "",

    @SerializedName("module_key")
    @JsonField(name = ["module_key"])
    var moduleKey: String = "",

    @SerializedName("colors")
    @JsonField(name = ["colors"])
    var moduleBannerPreviewList: MutableList<ModuleBannerPreview>? = null,

    @SerializedName("opened_at")
    @JsonField(name = ["opened_at"])
    var openAt: Long? = null,
    @SerializedName("badge_url")
    @JsonField(name = ["badge_url"])
    var badgeUrl: String? = null,

    @SerializedName("desc")
    @JsonField(name = ["desc"])
    var todayTipsText: String? = null,

    @SerializedName("daily_time")
    @JsonField(name = ["daily_time"])
    var dailyTime: Long = 0

) : Serializable {

    /**
     * For Java callers that pass Kotlin's default-argument masks: bit k of mask1 (arguments 0-31)
     * or of mask2 (arguments 32-52) set means argument k keeps its default.
     */
    constructor(
        id: String?,
        title: String?,
        brief: String?,
        description: String?,
        preview: String?,
        previewClean: String?,
        previewSquare: String?,
        previewFinish: String?,
        finish: String?,
        url: String?,
        sub_script: Int,
        date: String?,
        videoAd: Int,
        resourceTotal: Int,
        subNew: Int,
        taskType: Int,
        previewAnimation: String?,
        showGray: Int,
        bannerImg: String?,
        gpUrl: String?,
        downloadNum: Int,
        unitPrice: Int,
        colorPriceList: MutableList<ColorPrice>?,
        socialUrl: String?,
        designer: Designer?,
        designerName: String?,
        moduleEventLastUpdateTime: Long?,
        music: String?,
        block: Int,
        createdAt: Long,
        likes: Int,
        owner: Owner?,
        blind: Int,
        animUrl: String?,
        pic1: String?,
        pic1Gif: String?,
        pic2: String?,
        pic3: String?,
        pic4: String?,
        colorNum1: String?,
        colorNum2: String?,
        colorNum3: String?,
        colorNum4: String?,
        themeKey: String?,
        themeName: String?,
        themePreview: String?,
        themeBrief: String?,
        moduleKey: String?,
        moduleBannerPreviewList: MutableList<ModuleBannerPreview>?,
        openAt: Long?,
        badgeUrl: String?,
        todayTipsText: String?,
        dailyTime: Long,
        mask1: Int, mask2: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this() {
        // Starts from this(), so every property already holds its primary-constructor default, and
        // each clear bit then copies one argument over it. For example, mask1 = 3 with mask2 = 0
        // keeps id and title at their defaults and copies all the rest. The non-null String
        // properties are assigned through !!, so a null argument with its bit clear throws
        // NullPointerException, while nullable properties simply store the null.
        if (mask1 and 1 == 0) this.id = id!!
        if (mask1 and 2 == 0) this.title = title!!
        if (mask1 and 4 == 0) this.brief = brief
        if (mask1 and 8 == 0) this.description = description
        if (mask1 and 16 == 0) this.preview = preview!!
        if (mask1 and 32 == 0) this.previewClean = previewClean
        if (mask1 and 64 == 0) this.previewSquare = previewSquare
        if (mask1 and 128 == 0) this.previewFinish = previewFinish
        if (mask1 and 256 == 0) this.finish = finish
        if (mask1 and 512 == 0) this.url = url
        if (mask1 and 1024 == 0) this.sub_script = sub_script
        if (mask1 and 2048 == 0) this.date = date!!
        if (mask1 and 4096 == 0) this.videoAd = videoAd
        if (mask1 and 8192 == 0) this.resourceTotal = resourceTotal
        if (mask1 and 16384 == 0) this.subNew = subNew
        if (mask1 and 32768 == 0) this.taskType = taskType
        if (mask1 and 65536 == 0) this.previewAnimation = previewAnimation
        if (mask1 and 131072 == 0) this.showGray = showGray
        if (mask1 and 262144 == 0) this.bannerImg = bannerImg
        if (mask1 and 524288 == 0) this.gpUrl = gpUrl
        if (mask1 and 1048576 == 0) this.downloadNum = downloadNum
        if (mask1 and 2097152 == 0) this.unitPrice = unitPrice
        if (mask1 and 4194304 == 0) this.colorPriceList = colorPriceList
        if (mask1 and 8388608 == 0) this.socialUrl = socialUrl
        if (mask1 and 16777216 == 0) this.designer = designer
        if (mask1 and 33554432 == 0) this.designerName = designerName
        if (mask1 and 67108864 == 0) this.moduleEventLastUpdateTime = moduleEventLastUpdateTime
        if (mask1 and 134217728 == 0) this.music = music
        if (mask1 and 268435456 == 0) this.block = block
        if (mask1 and 536870912 == 0) this.createdAt = createdAt
        if (mask1 and 1073741824 == 0) this.likes = likes
        // Int.MIN_VALUE is bit 31 alone, the sign bit, which marks owner as the 32nd and last
        // argument covered by mask1.
        if (mask1 and Int.MIN_VALUE == 0) this.owner = owner
        // mask2 restarts at bit 0 with blind, the 33rd argument, and runs up to bit 20 for
        // dailyTime.
        if (mask2 and 1 == 0) this.blind = blind
        if (mask2 and 2 == 0) this.animUrl = animUrl
        if (mask2 and 4 == 0) this.pic1 = pic1
        if (mask2 and 8 == 0) this.pic1Gif = pic1Gif
        if (mask2 and 16 == 0) this.pic2 = pic2
        if (mask2 and 32 == 0) this.pic3 = pic3
        if (mask2 and 64 == 0) this.pic4 = pic4
        if (mask2 and 128 == 0) this.colorNum1 = colorNum1
        if (mask2 and 256 == 0) this.colorNum2 = colorNum2
        if (mask2 and 512 == 0) this.colorNum3 = colorNum3
        if (mask2 and 1024 == 0) this.colorNum4 = colorNum4
        if (mask2 and 2048 == 0) this.themeKey = themeKey!!
        if (mask2 and 4096 == 0) this.themeName = themeName!!
        if (mask2 and 8192 == 0) this.themePreview = themePreview!!
        if (mask2 and 16384 == 0) this.themeBrief = themeBrief!!
        if (mask2 and 32768 == 0) this.moduleKey = moduleKey!!
        if (mask2 and 65536 == 0) this.moduleBannerPreviewList = moduleBannerPreviewList
        if (mask2 and 131072 == 0) this.openAt = openAt
        if (mask2 and 262144 == 0) this.badgeUrl = badgeUrl
        if (mask2 and 524288 == 0) this.todayTipsText = todayTipsText
        if (mask2 and 1048576 == 0) this.dailyTime = dailyTime
    }

    // These are the integer codes held by the constructor properties: TASK_TYPE_* in taskType,
    // SHOW_VIDEO_AD_* in videoAd, BLIND_TYPE_* in blind (and as the default of block), and
    // SUBSCRIPT_* in sub_script.
    companion object {
        const val TASK_TYPE_NORMAL = 0
        const val TASK_TYPE_WALLPAPER = 1
        const val TASK_TYPE_MONTH = 1000
        const val TASK_TYPE_LANDSCAPE_3_4 = 2
        const val TASK_TYPE_AD_BANNER = 3
        const val TASK_TYPE_PROMOTION = 4
        const val TASK_TYPE_TRANSFER_TASK_LIST = 5
        const val TASK_TYPE_TRANSFER_RECOMMEND_LIST = 6

        /**
         * This is the default for downloadNum in the primary constructor; deepCopy passes 0
         * instead, so copies do not keep it.
         */
        const val DOWNLOAD_NUMBER = 100

        const val SHOW_VIDEO_AD_OFF = 0
        const val SHOW_VIDEO_AD_ON = 1

        const val COLOR_DEFAULT = 0
        const val COLOR_GRAYSCALE = 1

        const val BLIND_TYPE_NORMAL = 0
        const val BLIND_TYPE_BLIND = 1

        /**
         * The two negative codes, together with SUBSCRIPT_WALLPAPER and SUBSCRIPT_ANIMATED, are
         * the only ones the first branch of subScript lets through when a reduced subscript set is
         * on.
         */
        const val SUBSCRIPT_MUSIC = -8
        const val SUBSCRIPT_NEW = -1
        const val SUBSCRIPT_NONE = 0
        const val SUBSCRIPT_HOT = 2
        const val SUBSCRIPT_SPECIAL = 3
        const val SUBSCRIPT_WALLPAPER = 4
        const val SUBSCRIPT_FEATURED = 5
        const val SUBSCRIPT_VIP = 6
        const val SUBSCRIPT_GIFT = 7
        const val SUBSCRIPT_ANIMATED = 9
        const val SUBSCRIPT_BLEND = 10
        const val SUBSCRIPT_MYSTERY = 11


    }

    // Body properties from here down hold client state. Because they sit outside the primary
    // constructor, they are left out of the data-class toString, copy and componentN functions,
    // out of equals and hashCode below and out of the JSON mapper. Java serialization still writes
    // them, since none is transient. isSame does compare several of them.
    var isCollect: Int = 0
    var collectTime: Long = 0
    // showVideoLabel needs this to be None, and isNew needs it to be anything but Done.
    var executeStatus: ExecuteStatus = ExecuteStatus.None
    var dailyTag: Int = 0
    var completeCount: Int = 0
    var lastUpdateTime: Long = 0
    var percentage: Int = 0
    var flipped = false


    fun hasVideoPreview(): Boolean {
        // This is true exactly when gifPreview is non-null, so it is false in jigsaw mode and for
        // animations that are not .gif files.
        return gifPreview != null
    }

    val gifPreview: String?
        get() {
            // Jigsaw mode is checked first, so no animation is offered there, whatever
            // previewAnimation holds.
            if (isJigsaw) return null
            // The suffix test runs on a Locale.US lowercase copy. So "clip.GIF" matches and is
            // returned with its original case, while "clip.webp" yields null.
            return if (previewAnimation != null && previewAnimation!!.lowercase(Locale.US).endsWith(".gif")) {
                previewAnimation
            } else null
        }


    var isLightBadge = false
    var isRare = false
    var isUnlockDailyBadge = false
    var transferUrl: String? = null
    var transferImg: String? = null

    var dailyBadgeLightUrl = ""
    var dailyBadgeDarkUrl = ""
    var dailyBadgeTitle = ""
    var referenceBadgeKey = ""


    // Both the video flag and an untouched task are required; once executeStatus leaves None, the
    // label disappears even with videoAd at SHOW_VIDEO_AD_ON.
    val showVideoLabel: Boolean
        get() = videoAd == SHOW_VIDEO_AD_ON && executeStatus == ExecuteStatus.None

    // The getter reports 0 unless BooleanConstants.iabDiamond is on, but the setter always writes
    // unitPrice. A value that is set may therefore read back as 0.
    var diamondPrice: Int
        get() = if (BooleanConstants.iabDiamond) unitPrice else 0
        set(value) {
            unitPrice = value
        }


    var showBorder = false
    var isEnable = true

    //jigsaw field
    var jigsawIsLandscape = false
    var jigsawPiecesResId = 0
    var jigsawIsRotate = false


    // Only TASK_TYPE_WALLPAPER (1) counts; TASK_TYPE_LANDSCAPE_3_4 and the other types do not.
    val isWallPaper: Boolean
        get() = taskType == TASK_TYPE_WALLPAPER
    var isSelected = false

    // These three flags take part in isSame but not in equals or hashCode.
    var ugcReported: Boolean = false
    var ugcLiked: Boolean = false
    var ugcOwn: Boolean = false

    // This is the backing flag for setUgc. isUgc() also reports true whenever owner is set, so
    // clearing this flag alone does not make such a task non-UGC.
    private var isUgc: Boolean = false

    // This is filled by updateRealFrom and keeps its initial value until then.
    var realFrom = ""

    // The date is split on "-" and its first three parts are destructured. With fewer than three
    // parts, the destructuring throws IndexOutOfBoundsException, which is caught here as null;
    // parts past the third are ignored. For "A-B-C" this yields "A". No numeric check happens
    // here, because callers use toIntOrNull.
    val dateYear: String?
        get() = try {
            val (year, month, day) = date.split("-")
            year
        } catch (e: Exception) {
            null
        }

    // This uses the same split rule as dateYear and returns the second part, or null when there
    // are fewer than three parts.
    val dateMonth: String?
        get() = try {
            val (year, month, day) = date.split("-")
            month
        } catch (e: Exception) {
            null
        }

    // This uses the same split rule as dateYear and returns the third part, or null when there are
    // fewer than three parts.
    val dateDay: String?
        get() = try {
            val (year, month, day) = date.split("-")
            day
        } catch (e: Exception) {
            null
        }

    /**
     * Whether the task date is today or earlier.
     */
    fun beforeOrToday(): Boolean {
        // Each return inside the let blocks leaves beforeOrToday itself. So a missing or
        // non-numeric year, month or day makes the result false without ever reaching the
        // calendar.
        dateYear?.toIntOrNull()?.let { year ->
            return dateMonth?.toIntOrNull()?.let { month ->
                return dateDay?.toIntOrNull()?.let { day ->
                    val calendar = Calendar.getInstance()
                    // Calendar months are zero-based, hence month - 1. The time is set to local
                    // midnight, but the millisecond field keeps its current value; dividing both
                    // sides by 1000 drops it.
                    calendar.set(year, month - 1, day, 0, 0, 0)
                    val now = System.currentTimeMillis() / 1000
                    // The comparison is <=, so a task dated today is true from local midnight on,
                    // and a future date stays false.
                    calendar.timeInMillis / 1000 <= now
                } ?: false
            } ?: false
        } ?: run {
            return false
        }
    }

    val isToday: Boolean
        get() {
            // This uses the same parsing as beforeOrToday, and any unusable part returns false.
            // Leading zeros are fine because toIntOrNull("05") is 5.
            dateYear?.toIntOrNull()?.let { year ->
                return dateMonth?.toIntOrNull()?.let { month ->
                    return dateDay?.toIntOrNull()?.let { day ->
                        val calendar = Calendar.getInstance()
                        // Calendar.MONTH is zero-based, so 1 is added before comparing it with the
                        // parsed month.
                        year == calendar[Calendar.YEAR] && month == 1 + calendar[Calendar.MONTH] && day == calendar[Calendar.DAY_OF_MONTH]
                    } ?: false
                } ?: false
            } ?: run {
                return false
            }
        }

    // The fallbacks trigger on null only, so an empty string is returned as is. Jigsaw mode wins
    // over is3_4. With jigsaw off and is3_4 true, a null previewSquare and a previewClean of "c"
    // give "c"; with both null, the non-null preview is returned.
    fun getPreview(portDraw: Boolean, is3_4: Boolean): String {
        return when {
            AppFeatures.isJigsawMode() -> previewFinish ?: previewClean ?: preview
            is3_4 -> previewSquare ?: previewClean ?: preview
            else -> previewClean ?: preview
        }
    }

    // TextUtils.isEmpty is true for null and for a zero-length string, so any other animUrl marks
    // an animated task.
    val isAnimTask: Boolean
        get() = !TextUtils.isEmpty(animUrl)

    // This matches the literal id only; no other field is consulted.
    val isDailyBadgeTask: Boolean
        get() = id == "badge_id"

    // This reads a global mode from AppFeatures, so it has the same value for every instance.
    val isJigsaw: Boolean
        get() = AppFeatures.isJigsawMode()

    fun isCertainTask(title: String): Boolean {
        // The title parameter shadows the property, so the cache key is the caller's argument, not
        // this.title. The result is true only if a list is cached under that key and one of its
        // entries has this id; no other fields are compared.
        val taskList = TaskListLoader.taskCache[title] as List<PaintingTaskBrief>?
        return taskList?.map { it.id }?.contains(this.id) == true
    }

    val createdTimeFormattedString: String
        get() = try {
            // createdAt holds seconds and is scaled to milliseconds, then formatted as MM/dd/yyyy
            // in the default locale and time zone. Any exception gives an empty string.
            val date = Date()
            date.time = createdAt * 1000L
            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(date)
        } catch (e: Exception) {
            ""
        }

    // This needs jigsaw mode and a finish that is neither null nor made only of whitespace.
    val isUsingFinishFromUrl: Boolean
        get() = isJigsaw && !finish.isNullOrBlank()

    // This needs the global blind-task switch and blind == BLIND_TYPE_BLIND; block is not
    // consulted.
    val isBlind: Boolean
        get() = AppFeatures.isBlindTaskEnabled() && blind == BLIND_TYPE_BLIND

    // The order of the branches decides the result. If any of the five reduced-subscript features
    // is on, every code except NEW, MUSIC, WALLPAPER and ANIMATED becomes NONE; for example, HOT
    // (2) gives 0. SPECIAL is always hidden, showsOnlyNewSubscript keeps only NEW, and
    // hidesSubscripts clears everything. WALLPAPER, which the first branch lets through, still
    // ends as NONE at the fifth branch. With no flags set, NEW (-1) comes back unchanged.
    val subScript: Int
        get() = when {
            (AppFeatures.hasBasicSubscripts() || AppFeatures.hasSimpleSubscripts() || AppFeatures.hasReducedSubscripts()
                    || AppFeatures.hasMinimalSubscripts() || AppFeatures.hasLimitedSubscripts())
                    && sub_script != SUBSCRIPT_NEW && sub_script != SUBSCRIPT_MUSIC
                    && sub_script != SUBSCRIPT_WALLPAPER && sub_script != SUBSCRIPT_ANIMATED -> SUBSCRIPT_NONE
            sub_script == SUBSCRIPT_SPECIAL -> SUBSCRIPT_NONE
            AppFeatures.showsOnlyNewSubscript() && sub_script != SUBSCRIPT_NEW -> SUBSCRIPT_NONE
            AppFeatures.hidesSubscripts() -> SUBSCRIPT_NONE
            sub_script == SUBSCRIPT_WALLPAPER -> SUBSCRIPT_NONE
            else -> sub_script
        }

    // subNew must equal 1 exactly, so other non-zero values do not count, and a finished task is
    // never new.
    fun isNew(): Boolean {
        return subNew == 1 && executeStatus != ExecuteStatus.Done
    }

    /**
     * openAt不为null，并且openAt > 当前时间 则未打开
     */
    fun isOpened(): Boolean {
        // openAt is in epoch seconds and is compared with the clock truncated to seconds. Both
        // null and 0 count as opened, and so does a time equal to now.
        return if (openAt == null || openAt == 0L || openAt!! <= System.currentTimeMillis() / 1000) {
            true
        } else false
    }



    /** whether equals。 */
    fun isSame(obj: Any?): Boolean {
        // This compares a different set of fields from equals. It leaves out brief, description,
        // the other previews, the pic, colorNum, theme and module fields, and more. It adds client
        // state (lastUpdateTime, isCollect, collectTime, executeStatus, dailyTag, completeCount,
        // the UGC flags) and the derived diamondPrice, isUgc() and isNew(). With iabDiamond off,
        // diamondPrice reads 0 on both sides, so unitPrice differences are ignored then.
        if (obj is PaintingTaskBrief) {
            val b = obj
            val a = this
            return (b.id == a.id && b.title == a.title && b.preview == a.preview && b.url == a.url
                    && b.sub_script == a.sub_script && b.lastUpdateTime == a.lastUpdateTime && b.isCollect == a.isCollect
                    && b.collectTime == a.collectTime && b.executeStatus == a.executeStatus && b.dailyTag == a.dailyTag
                    && b.taskType == a.taskType && b.completeCount == a.completeCount && b.previewAnimation == a.previewAnimation
                    && b.showGray == a.showGray
                    && b.diamondPrice == a.diamondPrice && b.colorPriceList == a.colorPriceList
                    && b.socialUrl == a.socialUrl && b.designer == a.designer && b.moduleEventLastUpdateTime == a.moduleEventLastUpdateTime && b.music == a.music
                    && b.subNew == a.subNew && b.createdAt == a.createdAt
                    && b.likes == a.likes && b.isUgc() == a.isUgc() && b.ugcReported == a.ugcReported
                    && b.ugcLiked == a.ugcLiked && b.ugcOwn == a.ugcOwn
                    && b.blind == a.blind && b.animUrl == a.animUrl
                    && b.isNew() == a.isNew() && b.openAt == a.openAt)
        }
        return false
    }

    fun isUgc(): Boolean {
        // This is true when the flag was set or when an owner is present.
        return isUgc || owner != null
    }

    fun setUgc(setIsUgc: Boolean) {
        // This only sets the flag; an instance with an owner keeps reporting true.
        isUgc = setIsUgc
    }

    // This covers exactly the primary-constructor properties and none of the body state. So two
    // instances that differ only in executeStatus, isCollect or the UGC flags are equal. Lists and
    // nested objects are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaintingTaskBrief) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (brief != other.brief) return false
        if (description != other.description) return false
        if (preview != other.preview) return false
        if (previewClean != other.previewClean) return false
        if (previewSquare != other.previewSquare) return false
        if (previewFinish != other.previewFinish) return false
        if (finish != other.finish) return false
        if (url != other.url) return false
        if (sub_script != other.sub_script) return false
        if (date != other.date) return false
        if (videoAd != other.videoAd) return false
        if (resourceTotal != other.resourceTotal) return false
        if (subNew != other.subNew) return false
        if (taskType != other.taskType) return false
        if (previewAnimation != other.previewAnimation) return false
        if (showGray != other.showGray) return false
        if (bannerImg != other.bannerImg) return false
        if (gpUrl != other.gpUrl) return false
        if (downloadNum != other.downloadNum) return false
        if (unitPrice != other.unitPrice) return false
        if (colorPriceList != other.colorPriceList) return false
        if (socialUrl != other.socialUrl) return false
        if (designer != other.designer) return false
        if (designerName != other.designerName) return false
        if (moduleEventLastUpdateTime != other.moduleEventLastUpdateTime) return false
        if (music != other.music) return false
        if (block != other.block) return false
        if (createdAt != other.createdAt) return false
        if (likes != other.likes) return false
        if (owner != other.owner) return false
        if (blind != other.blind) return false
        if (animUrl != other.animUrl) return false
        if (pic1 != other.pic1) return false
        if (pic1Gif != other.pic1Gif) return false
        if (pic2 != other.pic2) return false
        if (pic3 != other.pic3) return false
        if (pic4 != other.pic4) return false
        if (colorNum1 != other.colorNum1) return false
        if (colorNum2 != other.colorNum2) return false
        if (colorNum3 != other.colorNum3) return false
        if (colorNum4 != other.colorNum4) return false
        if (themeKey != other.themeKey) return false
        if (themeName != other.themeName) return false
        if (themePreview != other.themePreview) return false
        if (themeBrief != other.themeBrief) return false
        if (moduleKey != other.moduleKey) return false
        if (moduleBannerPreviewList != other.moduleBannerPreviewList) return false
        if (openAt != other.openAt) return false
        if (badgeUrl != other.badgeUrl) return false
        if (todayTipsText != other.todayTipsText) return false
        if (dailyTime != other.dailyTime) return false

        return true
    }

    override fun hashCode(): Int {
        // This hashes the same properties that equals compares, with 31 as the multiplier and 0
        // for null, so equal instances hash alike. Every one of these properties is a var.
        // Changing one while the instance is held in a HashSet or used as a HashMap key changes
        // its hash, and later lookups will miss it.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (brief?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + preview.hashCode()
        result = 31 * result + (previewClean?.hashCode() ?: 0)
        result = 31 * result + (previewSquare?.hashCode() ?: 0)
        result = 31 * result + (previewFinish?.hashCode() ?: 0)
        result = 31 * result + (finish?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + sub_script
        result = 31 * result + date.hashCode()
        result = 31 * result + videoAd
        result = 31 * result + resourceTotal
        result = 31 * result + subNew
        result = 31 * result + taskType
        result = 31 * result + (previewAnimation?.hashCode() ?: 0)
        result = 31 * result + showGray
        result = 31 * result + (bannerImg?.hashCode() ?: 0)
        result = 31 * result + (gpUrl?.hashCode() ?: 0)
        result = 31 * result + downloadNum
        result = 31 * result + unitPrice
        result = 31 * result + (colorPriceList?.hashCode() ?: 0)
        result = 31 * result + (socialUrl?.hashCode() ?: 0)
        result = 31 * result + (designer?.hashCode() ?: 0)
        result = 31 * result + (designerName?.hashCode() ?: 0)
        result = 31 * result + (moduleEventLastUpdateTime?.hashCode() ?: 0)
        result = 31 * result + (music?.hashCode() ?: 0)
        result = 31 * result + block
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + likes
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + blind
        result = 31 * result + (animUrl?.hashCode() ?: 0)
        result = 31 * result + (pic1?.hashCode() ?: 0)
        result = 31 * result + (pic1Gif?.hashCode() ?: 0)
        result = 31 * result + (pic2?.hashCode() ?: 0)
        result = 31 * result + (pic3?.hashCode() ?: 0)
        result = 31 * result + (pic4?.hashCode() ?: 0)
        result = 31 * result + (colorNum1?.hashCode() ?: 0)
        result = 31 * result + (colorNum2?.hashCode() ?: 0)
        result = 31 * result + (colorNum3?.hashCode() ?: 0)
        result = 31 * result + (colorNum4?.hashCode() ?: 0)
        result = 31 * result + themeKey.hashCode()
        result = 31 * result + themeName.hashCode()
        result = 31 * result + themePreview.hashCode()
        result = 31 * result + themeBrief.hashCode()
        result = 31 * result + moduleKey.hashCode()
        result = 31 * result + (moduleBannerPreviewList?.hashCode() ?: 0)
        result = 31 * result + (openAt?.hashCode() ?: 0)
        result = 31 * result + (badgeUrl?.hashCode() ?: 0)
        result = 31 * result + (todayTipsText?.hashCode() ?: 0)
        result = 31 * result + dailyTime.hashCode()
        return result
    }

    // With SOURCE retention, the compiler discards this annotation, so it has no effect at run
    // time.
    @Retention(AnnotationRetention.SOURCE)
    annotation class Subscript
}

/**
 * Not a full copy: only id, title, previews, url, category, date, timing, price, blind and
 * designerName are carried over; every other constructor argument is reset to null, "", 0 or 0L.
 */
fun PaintingTaskBrief.deepCopy(): PaintingTaskBrief {
    // The locals read the receiver's current values. Body properties such as executeStatus,
    // isCollect and realFrom are not carried over; the new instance starts them from their
    // initializers.
    val id = id
    val title = title
    val preview = preview
    val previewClean = previewClean
    val taskType = taskType

    val url = url
    val category_sub = sub_script
    val date = date
    val video_sub = videoAd

    val resourceTotal = resourceTotal
    val previewAnimation = previewAnimation
    val showGray = showGray
    val unitPrice = unitPrice
    val moduleEventLastUpdateTime = moduleEventLastUpdateTime
    val previewFinish = previewFinish
    val blind = blind
    val designerName = designerName
    // This calls the primary constructor with 53 positional arguments, so their order must follow
    // its parameter list. For example, the 15th argument is subNew, passed as 0, so a copy never
    // reports isNew(). The 21st is downloadNum, passed as 0 rather than DOWNLOAD_NUMBER, and the
    // 33rd is blind.
    val brief: PaintingTaskBrief = PaintingTaskBrief(
        id, title, null, null, preview, previewClean, null, previewFinish, null, url, category_sub, date,
        video_sub, resourceTotal, 0, taskType, previewAnimation, showGray, null, null, 0, unitPrice, null, null,
        null, designerName, moduleEventLastUpdateTime, null, 0, 0L, 0, null, blind, null, null, null, null, null,
        null, null, null, null, null, "", "", "", "", "", null, null, null, null, 0L
    )
    return brief
}

fun PaintingTaskBrief.getPreviewPath(context: Context): String? {
    // Both paths are built before either one is checked. The stored preview file is preferred; the
    // contour image is used when the preview path is empty or has no file, and null means neither
    // file exists.
    val previewPath = PaintingTask.getPreviewPath(context, id)
    val contourImagePath: String = PaintingTask.getContourImagePath(context, id)
    if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath)) {
        return previewPath
    } else if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
        return contourImagePath
    }
    return null
}

fun PaintingTaskBrief.updateRealFrom(from: String?, categoryName: String? = "") {
    // Only the exact value "gallery" gets the category suffix: ("gallery", "Animals") gives
    // "gallery_Animals", and a null category gives "gallery_". Any other non-null from is stored
    // as is, and a null from becomes an empty string.
    realFrom = if (from == "gallery") {
        "$from" + "_${categoryName ?: ""}"
    } else {
        from ?: ""
    }
}
