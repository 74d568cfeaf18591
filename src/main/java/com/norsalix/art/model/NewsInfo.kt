/*
 * Holds one news entry as mutable properties with non-null defaults, annotated so that Gson and
 * LoganSquare use the same snake_case JSON keys. isHeart has no JSON annotation, so the
 * LoganSquare mapper neither reads nor writes it. The extra constructor fills properties
 * selectively from a bit mask, and isWallpaperImage derives a flag from bannerType.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class NewsInfo(
        @SerializedName("id") @JsonField(name = ["id"])
        var id: String = "",

        @SerializedName("type")
        @JsonField(name = ["type"])
        var type: Int = 0,

        @SerializedName("title")
        @JsonField(name = ["title"])
        var title: String = "",

        @SerializedName("content")
        @JsonField(name = ["content"])
        var content: String = "",

        @SerializedName("like")
        @JsonField(name = ["like"])
        var like: Long = 0L,

        @SerializedName("username")
        @JsonField(name = ["username"])
        var username: String = "",

        @SerializedName("avatar")
        @JsonField(name = ["avatar"])
        var avatar: String = "",

        @SerializedName("banner_img")
        @JsonField(name = ["banner_img"])
        var banner: String = "",

        @SerializedName("banner_img_type")
        @JsonField(name = ["banner_img_type"])
        var bannerType: Int = 0,

        @SerializedName("reference_key")
        @JsonField(name = ["reference_key"])
        var referenceKey: String = "",

        @SerializedName("url")
        @JsonField(name = ["url"])
        var url: String = "",

        @SerializedName("resource")
        @JsonField(name = ["resource"])
        var paintingTaskBrief: PaintingTaskBrief? = null,

        @SerializedName("start_at")
        @JsonField(name = ["start_at"])
        var date: Long = 0L,

        @SerializedName("rewards")
        @JsonField(name = ["rewards"])
        var reward: NewsReward? = null,

        var isHeart: Boolean = false
) {
    /**
     * For Java callers that pass Kotlin's default-argument mask: bit k of mask set means argument k
     * keeps its default; the last argument (the compiler's marker) is ignored.
     */
    constructor(id: String?, type: Int, title: String?, content: String?, like: Long, username: String?,
                avatar: String?, banner: String?, bannerType: Int, referenceKey: String?, url: String?,
                paintingTaskBrief: PaintingTaskBrief?, date: Long, reward: NewsReward?, isHeart: Boolean,
                mask: Int, marker: Any?) : this() {
        // The delegation to this() has already applied every default, so a set bit just skips the
        // overwrite; e.g. mask 5 (1 + 4) keeps id and title as "" while the other properties come
        // from the arguments.
        if (mask and 1 == 0) this.id = id ?: ""
        if (mask and 2 == 0) this.type = type
        // A null string argument whose bit is clear also ends up as "", which keeps these
        // properties non-null.
        if (mask and 4 == 0) this.title = title ?: ""
        if (mask and 8 == 0) this.content = content ?: ""
        if (mask and 16 == 0) this.like = like
        if (mask and 32 == 0) this.username = username ?: ""
        if (mask and 64 == 0) this.avatar = avatar ?: ""
        if (mask and 128 == 0) this.banner = banner ?: ""
        if (mask and 256 == 0) this.bannerType = bannerType
        if (mask and 512 == 0) this.referenceKey = referenceKey ?: ""
        if (mask and 1024 == 0) this.url = url ?: ""
        // The two nested objects are assigned as given, so a null argument leaves them null.
        if (mask and 2048 == 0) this.paintingTaskBrief = paintingTaskBrief
        if (mask and 4096 == 0) this.date = date
        if (mask and 8192 == 0) this.reward = reward
        if (mask and 16384 == 0) this.isHeart = isHeart
    }

    companion object {
        /**
         * A const val in a companion becomes a static field of NewsInfo, so Java can read it
         * without going through Companion.
         */
        const val NEWS_EVENT_TYPE = 0
        const val NEWS_PAINTING_TYPE = 1
        const val NEWS_LINK_TYPE = 2
        const val NEWS_BADGE_EVENT_TYPE = 3
        const val NEWS_STORE_PAGE_TYPE = 4
        const val NEWS_TASK_TYPE = 5
        const val NEWS_DAILY_PAGE_TYPE = 6
        const val NEWS_PUSH_TYPE = 7
        const val NEWS_TEXT_TYPE = 8
        const val NEWS_REWARD_TYPE = 9
    }

    // True only when bannerType is 0, which is also its default, so a banner_img_type that is
    // missing, null or non-numeric in the JSON parses as a wallpaper.
    fun isWallpaperImage() = bannerType == 0
}
