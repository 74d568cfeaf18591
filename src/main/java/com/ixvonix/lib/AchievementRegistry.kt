package com.ixvonix.lib

import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.Achievement
import com.norsalix.art.model.PictureAchievement

/**
 * The app's achievements by id, by label and by daily tag. Each achievement is added once through
 * [register].
 */
object AchievementRegistry {
    /** Counts every finished picture. */
    const val ID_PICTURES = 2

    /** Counts the finished pictures of the modules (the finish screen's module key). */
    const val ID_MODULE_PICTURES = 3

    /**
     * Keeps insertion order, and AchievementsSource returns the achievements in this order.
     */
    @JvmField
    val achievements = LinkedHashMap<Int, Achievement>()

    @JvmField
    val achievementByLabel = HashMap<String, Achievement>()

    @JvmField
    val achievementByDailyTag = HashMap<Int, Achievement>()

    init {
        // Both achievements are registered without a label or daily tag, so only the map by id
        // holds them.
        register(PictureAchievement(ID_PICTURES, R.string.achievement_pictures_title,
            R.string.achievement_pictures_subtitle, R.drawable.img_achievement_badge_painter,
            listOf(1, 5, 10, 30, 50), listOf(1, 2, 3, 5, 10), Achievement.REWARD_TYPE_HINT), null, null)
        register(PictureAchievement(ID_MODULE_PICTURES, R.string.achievement_module_title,
            R.string.achievement_module_subtitle, R.drawable.img_achievement_badge_module,
            listOf(1, 3, 5, 10, 20), listOf(5, 10, 15, 20, 30), Achievement.REWARD_TYPE_DIAMOND), null, null)
    }

    @JvmStatic
    fun register(achievement: Achievement, label: String?, dailyTag: Int?) {
        // Registering an id again replaces the achievement but keeps its place in the order. Old
        // label and tag entries are left as they were.
        achievements[achievement.achievementId] = achievement
        label?.let { achievementByLabel[it] = achievement }
        dailyTag?.let { achievementByDailyTag[it] = achievement }
    }
}
