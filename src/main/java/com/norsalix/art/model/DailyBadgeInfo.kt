/*
 * Holds one daily badge as parsed from JSON. It can turn the badge into a list of paintings headed
 * by a badge entry, and it can report the earliest painting time.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class DailyBadgeInfo(

    @JsonField(name = ["id"])
    @SerializedName("id")
    var id: String? = null,
    @JsonField(name = ["name"])
    @SerializedName("name")
    var name: String? = null,
    @JsonField(name = ["img"])
    @SerializedName("img")
    var darkBadgeUrl: String = "",
    @SerializedName("img2")
    @JsonField(name = ["img2"])
    var lightBadgeUrl: String = "",

    @SerializedName("opened_at")
    @JsonField(name = ["opened_at"])
    var openTime: Long = 0L,

    @JsonField(name = ["res_list"])
    @SerializedName("res_list")
    var paintList: ArrayList<PaintingTaskBrief> = arrayListOf()
) {

    companion object {
        /**
         * Id given to the header entry, so that entry can be told apart from the real paintings in
         * the list.
         */
        const val BADGE_ID = "badge_id"
    }

    // Tags every painting with this badge's id and puts a badge header entry in front
    val allPaintList: List<PaintingTaskBrief>
        get() {
            // The header carries the badge's images, open time, name and id, with "" where name or
            // id is null.
            val prefixInfo = PaintingTaskBrief(
                id = BADGE_ID
            ).apply {
                dailyBadgeDarkUrl = darkBadgeUrl
                dailyBadgeLightUrl = lightBadgeUrl
                dailyTime = openTime
                dailyBadgeTitle = this@DailyBadgeInfo.name ?: ""
                referenceBadgeKey = this@DailyBadgeInfo.id ?: ""
            }
            // With no paintings, the stored list is returned as it is, with no header and no
            // re-tagging.
            return if (paintList.isEmpty()) paintList
            else {
                // Each read re-tags the stored items; the header goes into a copy, so the stored
                // list never holds one and every read gives exactly one header.
                paintList.onEach {
                    it.referenceBadgeKey = id ?: ""
                }
                paintList.toMutableList().also {
                    it.add(0, prefixInfo)
                }
            }
        }

    val minOpenTimeStamp: Long
        get() {
            if(paintList.isEmpty()){
                // An empty list gives Long.MAX_VALUE, which is returned without the factor of 1000
                // applied below.
                return Long.MAX_VALUE
            }
            var min = paintList.first().dailyTime

            paintList.forEach {
                if(min > it.dailyTime){
                    min = it.dailyTime
                }
            }
            // The smallest dailyTime times 1000; for times 1700 and 1500, this returns 1500000.
            return min * 1000L
        }

}
