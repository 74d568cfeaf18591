/*
 * Adds the badge quest to the daily tasks, waits five seconds, then hides the activity's badge
 * quest guide and its optional tips view.
 */
package com.norsalix.art.activity

import android.view.View
import com.ixvonix.lib.BadgeInfo
import com.ixvonix.lib.PaintingTaskHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BadgeQuestGuideTimer(
    private val badgeQuest: BadgeInfo,
    private val questKey: String,
    private val activity: TaskFinishedWithRecommendListActivity,
) {

    suspend fun run() {
        PaintingTaskHelper.addDailyTask(badgeQuest, questKey)
        delay(5000)
        // The view changes run inside Dispatchers.Main whichever dispatcher called run().
        withContext(Dispatchers.Main) {
            activity.badgeQuestGuide.setVisibility(View.GONE)
            activity.guideTips?.setVisibility(View.GONE)
        }
    }
}
