package com.ixvonix.lib

import com.norsalix.art.model.Achievement

/**
 * The app's achievements by id, by label and by daily tag. Each achievement is added once through
 * [register].
 */
object AchievementRegistry {
    @JvmField
    val achievements = LinkedHashMap<Int, Achievement>()

    @JvmField
    val achievementByLabel = HashMap<String, Achievement>()

    @JvmField
    val achievementByDailyTag = HashMap<Int, Achievement>()

    @JvmStatic
    fun register(achievement: Achievement, label: String?, dailyTag: Int?) {
        achievements[achievement.achievementId] = achievement
        label?.let { achievementByLabel[it] = achievement }
        dailyTag?.let { achievementByDailyTag[it] = achievement }
    }
}
