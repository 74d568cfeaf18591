package com.ixvonix.lib

import android.content.Context
import com.norsalix.art.model.Achievement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Counts a finished picture towards its achievements when the finish screen opens: every picture
 * for [AchievementRegistry.ID_PICTURES], a module's picture also for
 * [AchievementRegistry.ID_MODULE_PICTURES]. The stored progress is read first, so the picture is
 * added to it; a picture already counted is not counted again.
 */
object AchievementRecorder {
    @JvmStatic
    fun taskFinished(context: Context, taskId: String?, moduleKey: String?) {
        // Nothing is counted without a task id or while achievements are disabled.
        if (taskId == null || !Achievement.isEnable()) return
        // The application context outlives the finish screen, which may close before the read
        // ends.
        val appContext = context.applicationContext
        // Stored progress is loaded into the registry first, so notifyAchieve adds to the saved
        // counts rather than reset ones.
        Observable.fromCallable(AchievementsSource())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AchievementRegistry.achievements[AchievementRegistry.ID_PICTURES]?.notifyAchieve(appContext, taskId)
                // An empty module key counts as no module.
                if (!moduleKey.isNullOrEmpty()) {
                    AchievementRegistry.achievements[AchievementRegistry.ID_MODULE_PICTURES]?.notifyAchieve(appContext, taskId)
                }
            }, { AppLog.error("AchievementRecorder", "Reading achievements failed: " + it.message) })
    }
}
