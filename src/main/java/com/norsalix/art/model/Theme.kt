/*
 * Holds a theme's JSON-backed fields and derives display data from them: a short month/day range
 * from its timestamps in seconds, and an ordered list of rewards. Rewards are filtered by the
 * caller's flags and by positive counts, then doubled or reordered depending on how many remain.
 * Whether a theme's reward was claimed is tracked by its id in a string set stored under one
 * preference key, read by isRewarded and extended by reward.
 */
package com.norsalix.art.model

import android.content.Context
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.ixvonix.lib.PreferenceUtils
import com.norsalix.art.model.ThemeReward.Companion.REWARD_TYPE_AD_TICKET
import com.norsalix.art.model.ThemeReward.Companion.REWARD_TYPE_CARD
import com.norsalix.art.model.ThemeReward.Companion.REWARD_TYPE_HINT
import java.util.Calendar

@JsonObject
data class Theme(

    @JsonField(name = ["id"])
    var id: String? = null,
    @JsonField(name = ["title"])
    var title: String? = null,
    @JsonField(name = ["description"])
    var description: String? = null,
    @JsonField(name = ["banner_img"])
    var bannerImage: String? = null,
    @JsonField(name = ["theme_type"])
    var themeType: Int = -1,
    @JsonField(name = ["hint_reward"])
    var hintReward: Int = 0,
    @JsonField(name = ["ad_reward"])
    var adReward: Int = 0,
    @JsonField(name = ["card_reward"])
    var cardReward: Int = 0,

    @JsonField(name = ["is_hint_hide"])
    var hintHide: Boolean = false,
    @JsonField(name = ["is_ad_hide"])
    var adHide: Boolean = false,
    @JsonField(name = ["is_card_hide"])
    var cardHide: Boolean = false,
    @JsonField(name = ["start_at"])
    var startAt: Long? = null,
    @JsonField(name = ["end_at"])
    var endAt: Long? = null
) {

    /**
     * @return null: no start time, 9/9: start date only (no end time), 9/9-11/11: start and end date
     */
    fun getDisplayDuration(): String? {
        val startTime = startAt
        if (startTime != null) {
            val endTime = endAt
            val start = Calendar.getInstance()
            // startAt is in seconds and Calendar takes milliseconds. MONTH is zero-based, hence
            // the +1: a timestamp on 9 March gives month 2, shown as 3/9, in the default time
            // zone.
            start.timeInMillis = startTime * 1000
            if (endTime == null) {//no end time
                return "${start[Calendar.MONTH] + 1}/${start[Calendar.DAY_OF_MONTH]}"
            } else {
                val end = Calendar.getInstance()
                end.timeInMillis = endTime * 1000
                return "${start[Calendar.MONTH] + 1}/${start[Calendar.DAY_OF_MONTH]}-${end[Calendar.MONTH] + 1}/${end[Calendar.DAY_OF_MONTH]}"
            }
        }
        return null
    }

    fun getRewardList(showHint: Boolean, showAd: Boolean, showCard: Boolean): MutableList<ThemeReward> {
        val list = mutableListOf<ThemeReward>()
        if (showHint && hintReward > 0) {
            list.add(ThemeReward(REWARD_TYPE_HINT, hintReward))
        }
        if (showAd && adReward > 0) {
            list.add(ThemeReward(REWARD_TYPE_AD_TICKET, adReward))
        }
        if (showCard && cardReward > 0) {
            // The card count is scaled by 100, so cardReward 3 becomes 300.
            list.add(ThemeReward(REWARD_TYPE_CARD, cardReward * 100))
        }
        // A single remaining reward is doubled in place; for example, hintReward 5 alone becomes
        // 10, and a lone cardReward 3 becomes 600.
        if (list.size == 1) {
            list[0].doubleReward()
        } else if (list.size == 2) {
            // With exactly two rewards, a set hide flag on the first one moves it to second place.
            // With three, the order stays hint, ad, card, and the flags are not used.
            val firstHidden = when (list[0].rewardType) {
                REWARD_TYPE_HINT -> hintHide
                REWARD_TYPE_AD_TICKET -> adHide
                REWARD_TYPE_CARD -> cardHide
                else -> false
            }
            if (firstHidden) {
                list.reverse()
            }
        }
        return list
    }

    fun isRewarded(context: Context): Boolean {
        return PreferenceUtils.getStringSet(context, "prefThemeRewardIdSet").contains(id)
    }

    fun reward(context: Context) {
        // Adds id to the set read from preferences and stores that set back under the same key; a
        // null id returns before anything is written.
        PreferenceUtils.getStringSet(context, "prefThemeRewardIdSet").apply { add(id ?: return) }.let { PreferenceUtils.putStringSet(context, "prefThemeRewardIdSet", it) }
    }
}
