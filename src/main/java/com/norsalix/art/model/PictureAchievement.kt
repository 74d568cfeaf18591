package com.norsalix.art.model

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.norsalix.art.coloring.color.number.paint.princess.R

/**
 * An achievement counted in finished pictures: each finished picture's id is one entry, so a
 * picture counts once. Level n is reached at targetAmount[n - 1] pictures and pays
 * targetRewardCount[n - 1] of targetRewardType.
 */
class PictureAchievement(
    achievementId: Int,
    override val titleResId: Int,
    /** A text with one %s for the pictures a level needs. */
    private val subtitleResId: Int,
    override val badgeResId: Int,
    override val targetAmount: List<Int>,
    override val targetRewardCount: List<Int>,
    override val targetRewardType: Int
) : Achievement(achievementId) {

    /**
     * One badge per level, at most five; with three target amounts only the first three badges are
     * used.
     */
    override val badgeLevelResIds: List<Int> = LEVEL_BADGES.take(targetAmount.size)

    override fun getSubtitleWithAppend(context: Context, level: Int, appendResId: Int): String {
        // An index outside targetAmount throws IndexOutOfBoundsException.
        val text = context.getString(subtitleResId, targetAmount[getIndexByLevel(level)].toString())
        // appendResId 0 means nothing to append; 0 is never a valid resource id.
        return if (appendResId == 0) text else text + context.getString(appendResId)
    }

    override fun getSubtitleHighlight(context: Context, level: Int): Spanned =
        HtmlCompat.fromHtml(
            context.getString(subtitleResId, "<b>" + targetAmount[getIndexByLevel(level)] + "</b>"),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

    companion object {
        private val LEVEL_BADGES = listOf(
            R.drawable.ic_achievement_level_1, R.drawable.ic_achievement_level_2,
            R.drawable.ic_achievement_level_3, R.drawable.ic_achievement_level_4,
            R.drawable.ic_achievement_level_5
        )
    }
}
