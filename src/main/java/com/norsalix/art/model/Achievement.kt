/*
 * Tracks one achievement as a set of distinct data strings counted against ascending thresholds in
 * targetAmount, with achieveLevel derived from the set size and collectedLevel counting the levels
 * whose rewards were claimed. notifyAchieve adds entries and notifyCollectLevel or
 * notifyCollectAllLevel claim rewards. Each of these persists through notifyDataChanged, which
 * writes an AchievementInfo on the IO scheduler and then, on the main thread, refreshes observers,
 * calls the listener and starts a cloud upload. Badge bitmaps come from subclass resources and are
 * desaturated when the requested level lies beyond achieveLevel.
 */
package com.norsalix.art.model

import com.ixvonix.lib.EventLogger
import android.content.Context
import io.reactivex.CompletableEmitter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.text.Spanned
import com.ixvonix.lib.AchievementRegistry
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.ObserverHolder
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.PaintingDaoProvider
import com.norsalix.art.database.entity.AchievementInfo
import kotlin.math.max
import kotlin.math.min

abstract class Achievement(
    val achievementId: Int
) {

    companion object {

        internal const val LOG_TAG = "Achievement"

        const val REWARD_TYPE_HINT = 0
        const val REWARD_TYPE_DIAMOND = 1
        const val REWARD_TYPE_AD_TICKET = 2

        fun getByAchievementLabel(label: String): Achievement? {
            return AchievementRegistry.achievementByLabel[label]
        }

        fun getByDailyTag(dailyTag: Int): Achievement? {
            return AchievementRegistry.achievementByDailyTag[dailyTag]
        }

        fun isEnable(): Boolean {
            return BooleanConstants.enableAchievement
        }
    }

    interface OnAchievementFinishListener {
        fun onAchievementFinished(achievement: Achievement)
    }

    /**
     * Distinct entries; its size alone decides achieveLevel, so a duplicate string adds no
     * progress.
     */
    var achieveDataSet: MutableSet<String> = mutableSetOf()
    /**
     * Number of levels already rewarded; the collect methods raise it only while it is below
     * achieveLevel.
     */
    var collectedLevel: Int = 0

    abstract val targetRewardType: Int

    /**
     * The level is clamped through getIndexByLevel, so 0 or a negative level is treated as level
     * 1.
     */
    fun getBadgeBitmap(context: Context, level: Int, grayIfLocked: Boolean = true): Bitmap? {
        val levelNumber = getIndexByLevel(level) + 1
        var bitmap = BitmapFactory.decodeResource(context.resources, badgeResId)
        if (levelNumber > achieveLevel && grayIfLocked) {
            bitmap = toGrayScale(bitmap)
        }
        return bitmap
    }

    abstract fun getSubtitleWithAppend(
        context: Context,
        level: Int,
        appendResId: Int = 0
    ): String

    abstract fun getSubtitleHighlight(context: Context, level: Int): Spanned

    fun getTitle(context: Context): String {
        return context.getString(titleResId)
    }

    abstract val titleResId: Int

    abstract val badgeResId: Int

    abstract val badgeLevelResIds: List<Int>

    abstract val targetAmount: List<Int>

    abstract val targetRewardCount: List<Int>

    /**
     * Counts the leading thresholds already reached, which assumes targetAmount is ascending. With
     * [5, 10, 20] and 12 entries the loop stops at 20 and returns 2; with 20 or more entries it
     * returns 3.
     */
    val achieveLevel: Int
        get() {
            val size = achieveDataSet.size
            for ((index, baseValue) in targetAmount.withIndex()) {
                if (size < baseValue) {
                    return index
                }
            }
            return targetAmount.size
        }

    /**
     * True while at least one reached level is still unclaimed.
     */
    val isCurrentLevelAchieved: Boolean
        get() {
            return achieveLevel > collectedLevel
        }

    /**
     * Once every level is claimed it repeats the last reward; an empty targetRewardCount would
     * throw at last().
     */
    val nextLevelRewardCount: Int
        get() {
            return if (targetRewardCount.size > collectedLevel) {
                targetRewardCount[collectedLevel]
            } else {
                targetRewardCount.last()
            }
        }

    fun getRewardCountAtLevel(level: Int): Int {
        // Clamps to 1..maxLevel before converting to an index: with maxLevel 3, level 7 reads
        // index 2 and level 0 reads index 0.
        val index = min(max(level, 1), maxLevel) - 1
        return targetRewardCount[index]
    }

    fun getBadgeLevelBitmap(
        context: Context,
        level: Int,
        grayIfLocked: Boolean = true
    ): Bitmap {
        // Uses the same clamping as getBadgeBitmap, so out-of-range levels show the first or last
        // badge.
        val levelIndexOf = getIndexByLevel(level)
        val bitmap = BitmapFactory.decodeResource(
            context.resources, badgeLevelResIds[levelIndexOf]
        )
        return if (levelIndexOf + 1 > achieveLevel && grayIfLocked) {
            toGrayScale(bitmap)
        } else {
            bitmap
        }
    }

    fun getSubtitle(context: Context, level: Int, exclamation: Boolean = false): String {
        val res = if (exclamation) R.string.exclamation_mark else R.string.period
        return getSubtitleWithAppend(context, level, res)
    }

    /**
     * For example, 12 entries with a final threshold of 20 gives "12/20".
     */
    val completeProgressString: String
        get() = achieveDataSet.size.toString() + "/" + targetAmount.last()

    /**
     * The set is stored as one string joined with ", ". The listener, observer refresh and upload
     * run only after a successful write, and a failure is only logged.
     */
    private fun notifyDataChanged(context: Context, listener: OnAchievementFinishListener? = null) {
        // Saves the achievement on the IO scheduler and reports back on the main thread
        CompletableObserveOn(
            CompletableCreate { emitter ->
                val item = AchievementInfo(
                    achievementId,
                    achieveDataSet.joinToString(),
                    collectedLevel
                )
                PaintingDaoProvider.getDatabase().achievementDao().insertOrUpdate(item)
                (emitter as CompletableEmitter).onComplete()
            }.subscribeOn(Schedulers.io()),
            AndroidSchedulers.mainThread()
        ).subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {
                ObserverHolder.achieve.refresh()
                listener?.onAchievementFinished(this@Achievement)
                CloudSyncManager.uploadDataOrPromptLogin(context.applicationContext, "type_achievement")
            }

            override fun onError(e: Throwable) {
                AppLog.error(LOG_TAG, "Save achievement to db failed: " + e.message)
            }
        })
    }

    fun notifyCollectLevel(context: Context): Int {
        return if (collectedLevel < achieveLevel) {
            // The reward is read at the old collectedLevel, which is the index of the level being
            // claimed, before the increment.
            val rewardCount = targetRewardCount[collectedLevel]
            collectedLevel++
            notifyDataChanged(context)
            rewardCount
        } else {
            0
        }
    }

    /**
     * Claims every reached level and writes once. With rewards [1, 2, 3], collectedLevel 0 and
     * achieveLevel 2 it returns 3 and leaves collectedLevel at 2; when nothing is claimable it
     * still writes and returns 0.
     */
    fun notifyCollectAllLevel(context: Context): Int {
        var rewardCount = 0
        while (collectedLevel < achieveLevel) {
            rewardCount += targetRewardCount[collectedLevel]
            collectedLevel++
        }
        notifyDataChanged(context)
        return rewardCount
    }

    /**
     * Returns without any write when the feature is disabled.
     */
    fun notifyAchieve(context: Context, data: String, listener: OnAchievementFinishListener? = null) {
        AppLog.debug(LOG_TAG, "notifyAchieve $achievementId $data")
        if (!isEnable()) {
            return
        }

        // Ignores duplicates and stops adding once the final threshold is reached, so the set
        // never grows past targetAmount.last().
        if (!achieveDataSet.contains(data) && achieveDataSet.size < targetAmount.last()) {
            val oldAchievedLevel = achieveLevel
            achieveDataSet.add(data)
            // The listener is passed only when this entry crossed a threshold; otherwise the data
            // is saved silently.
            if (oldAchievedLevel != achieveLevel) {
                notifyDataChanged(context, listener)
            } else {
                notifyDataChanged(context)
            }
        }
    }

    /**
     * Clears only the in-memory state; nothing is written to the database here.
     */
    fun reset() {
        collectedLevel = 0
        achieveDataSet.clear()
    }

    fun getIndexByLevel(level: Int): Int {
        if (level < 1) {
            return 0
        }

        val maxLevel = maxLevel
        if (level > maxLevel) {
            return maxLevel - 1
        }

        return level - 1
    }

    /**
     * The largest of the three list sizes, so it can exceed the length of a shorter list.
     */
    val maxLevel: Int
        get() = listOf(
            targetRewardCount.size,
            targetAmount.size,
            badgeLevelResIds.size
        ).maxOrNull() ?: 0

    fun getStarToShow(): Int {
        // Next level to show, capped at maxLevel so a fully claimed achievement keeps pointing at
        // the last threshold.
        val index = min(maxLevel, collectedLevel + 1)

        // Compares against the single threshold of the next level, as achieveLevel does: with
        // targetAmount [5, 10] and collectedLevel 1 the next star needs 10 entries.
        return if (achieveDataSet.size >= targetAmount[index - 1]) {
            index
        } else {
            collectedLevel
        }
    }

    /**
     * Returns a grayscale copy of the given bitmap
     */
    private fun toGrayScale(bmp: Bitmap): Bitmap {
        // ARGB_4444 keeps an alpha channel at reduced colour depth, so transparent badge edges
        // stay transparent.
        val bmpGrayscale = Bitmap.createBitmap(
            bmp.width,
            bmp.height,
            Bitmap.Config.ARGB_4444
        )
        val c = Canvas(bmpGrayscale)
        val paint = Paint()
        val cm = ColorMatrix()
        // Zero saturation maps every pixel to its luminance while leaving alpha unchanged.
        cm.setSaturation(0.0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        c.drawBitmap(bmp, 0f, 0f, paint)
        return bmpGrayscale
    }
}
