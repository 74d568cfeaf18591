/*
 * Keeps the state of a heart-collecting event as one process-wide instance, loaded lazily from a
 * JSON preference string and written back as JSON by each method that changes it. Hearts come in
 * through addHeart and the guide-dialog grant, and they are spent in fixed blocks by consumeHeart.
 * Collecting is allowed only while the current time falls inside the event window and at least one
 * task is still locked.
 */
package com.norsalix.art.model

import com.google.gson.Gson
import com.ixvonix.lib.PreferenceUtils
import com.google.gson.annotations.SerializedName
import java.util.Calendar

class PrincessEventInfo(
    @SerializedName("heartCount")
    var heartCount: Int = 0,
    @SerializedName("shownGuideDialog")
    var shownGuideDialog: Boolean = false,
    @SerializedName("startAt")
    var startAt: Long? = null,
    @SerializedName("endAt")
    var endAt: Long? = null,
    @SerializedName("taskIdList")
    var taskIdList: List<String> = emptyList(),
    @SerializedName("unlockedTaskIdList")
    var unlockedTaskIdList: MutableList<String> = mutableListOf(),
) {
    companion object {
        /**
         * The preference is read only on first access; if parsing throws, a default instance is
         * used for the rest of the process.
         */
        private val princessEventInfoDelegate = lazy {
            try {
                val json = PreferenceUtils.getString("prefPrincessEventInfo", "{}")
                Gson().fromJson(json, PrincessEventInfo::class.java)
            } catch (e: Exception) {
                PrincessEventInfo()
            }
        }

        val princessEventInfo: PrincessEventInfo
            get() = princessEventInfoDelegate.value

        const val START_CONSUME_COUNT = 300

        const val COUNT_FOR_AD = 200

        const val INIT_FREE_COUNT = 300
    }

    private fun save() {
        Gson().toJson(this).let {
            PreferenceUtils.putString("prefPrincessEventInfo", it)
        }
    }

    fun addHeart(count: Int = 1) {
        heartCount += count
        save()
    }

    fun consumeHeart() {
        // Hearts are spent only in whole blocks: 450 becomes 150, while 299 stays 299 and nothing
        // is saved.
        if (heartCount >= START_CONSUME_COUNT) {
            heartCount -= START_CONSUME_COUNT
            save()
        }
    }

    /**
     * An empty task list never counts as all unlocked; 3 unlocked ids against 3 tasks does.
     */
    fun isAllUnlocked(): Boolean = taskIdList.isNotEmpty() && unlockedTaskIdList.size >= taskIdList.size

    fun isEnableCollecting(): Boolean = isInInterval() && !isAllUnlocked()

    fun isInInterval(): Boolean {
        // The time is in epoch seconds so it can be compared with startAt and endAt, and both ends
        // of the window are inclusive.
        val currentTimestamp = Calendar.getInstance().timeInMillis / 1000
        // Fallback event window in epoch seconds
        val start = startAt ?: 1686873600L
        val end = endAt ?: 1687824000L
        return start <= currentTimestamp && currentTimestamp <= end
    }

    fun recordShownGuideDialog() {
        // Adds the free grant of 300 hearts and marks the guide as shown, with a single save.
        heartCount += INIT_FREE_COUNT
        shownGuideDialog = true
        save()
    }

    fun recordTaskUnlocked(id: String) {
        // Duplicate ids are ignored and no save is made.
        if (!unlockedTaskIdList.contains(id)) {
            unlockedTaskIdList.add(id)
            save()
        }
    }

    /**
     * Unlocked ids that are not in taskIdList are kept, and there is one save after the merge.
     */
    fun unlockAll() {
        taskIdList.forEach {
            if (!unlockedTaskIdList.contains(it)) {
                unlockedTaskIdList.add(it)
            }
        }
        save()
    }

    /**
     * A null bound makes isInInterval use its fallback for that end only.
     */
    fun updateDate(startAt: Long?, endAt: Long?) {
        this.startAt = startAt
        this.endAt = endAt
        save()
    }

    fun updateTaskIdList(taskIdList: List<String>) {
        this.taskIdList = taskIdList
        save()
    }
}
