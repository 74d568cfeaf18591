/*
 * Holds one puzzle event as parsed from JSON (names, dates in seconds and many image URLs), plus
 * per-event progress kept in a PuzzleEventSaveInfo that Gson stores through DataStoreUtils under a
 * key built from the event id. init loads that progress and should run before the progress
 * methods, since until then they act on an empty default object. Each mutating method changes the
 * in-memory progress and then calls save, which writes in a coroutine launched on the main
 * dispatcher. A companion map holds events by id, and getActivateEvent picks the one with the
 * latest start.
 */
package com.norsalix.art.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.Gson
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.DataStoreType
import com.ixvonix.lib.DataStoreUtils
import com.ixvonix.lib.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Every constructor property maps one JSON key, and type defaults to EventType.PUZZLE.type when
 * the key is absent.
 */
@JsonObject
data class PuzzleEventInfo(
    @JsonField(name = ["id"])

    var id: String? = null,
    @JsonField(name = ["type"])
    var type: Int? = EventType.PUZZLE.type,
    @JsonField(name = ["name"])
    var name: String? = null,
    @JsonField(name = ["desc"])
    var desc: String? = null,
    @JsonField(name = ["banner"])
    var banner: String? = null,
    @JsonField(name = ["start_at"])
    var startAt: Long? = null,
    @JsonField(name = ["end_at"])
    var endAt: Long? = null,
    @JsonField(name = ["res_list"])
    var resList: List<PaintingTaskBrief> = emptyList(),
    @JsonField(name = ["puzzle_top_bg"])
    var puzzleTopBg: String? = null,
    @JsonField(name = ["puzzle_img_title_date"])
    var puzzleImgTitleDate: String? = null,
    @JsonField(name = ["puzzle_img_desc"])
    var puzzleImgDesc: String? = null,

    @JsonField(name = ["puzzle_bg"])
    var puzzleBg: String? = null,
    @JsonField(name = ["puzzle_bg_area_wallpaper"])
    var puzzleBgAreaWallpaper: String? = null,
    @JsonField(name = ["puzzle_img_border_wallpaper"])
    var puzzleImgBorderWallpaper: String? = null,
    @JsonField(name = ["puzzle_bg_area_square"])
    var puzzleBgAreaSquare: String? = null,
    @JsonField(name = ["puzzle_img_border_square"])
    var puzzleImgBorderSquare: String? = null,
    @JsonField(name = ["puzzle_bg_area"])
    var puzzleBgArea: String? = null,
    @JsonField(name = ["puzzle_img_border_overall"])
    var puzzleImgBorderOverall: String? = null,
    @JsonField(name = ["puzzle_mask_left_1"])
    var puzzleMaskLeft1: String? = null,
    @JsonField(name = ["puzzle_mask_right_1"])
    var puzzleMaskRight1: String? = null,
    @JsonField(name = ["puzzle_mask_left_2"])
    var puzzleMaskLeft2: String? = null,
    @JsonField(name = ["puzzle_mask_right_2"])
    var puzzleMaskRight2: String? = null,
    @JsonField(name = ["puzzle_mask_left_3"])
    var puzzleMaskLeft3: String? = null,
    @JsonField(name = ["puzzle_mask_right_3"])
    var puzzleMaskRight3: String? = null,
    @JsonField(name = ["puzzle_unlock_left_1"])
    var puzzleUnlockLeft1: String? = null,
    @JsonField(name = ["puzzle_unlock_right_1"])
    var puzzleUnlockRight1: String? = null,
    @JsonField(name = ["puzzle_unlock_left_2"])
    var puzzleUnlockLeft2: String? = null,
    @JsonField(name = ["puzzle_unlock_right_2"])
    var puzzleUnlockRight2: String? = null,
    @JsonField(name = ["puzzle_unlock_left_3"])
    var puzzleUnlockLeft3: String? = null,
    @JsonField(name = ["puzzle_color_button_unable"])
    var puzzleColorButtonUnable: String? = null,
    @JsonField(name = ["puzzle_color_button"])
    var puzzleColorButton: String? = null,
    @JsonField(name = ["puzzle_bg_guide_popups"])
    var puzzleBgGuidePopups: String? = null,
    @JsonField(name = ["puzzle_popups_close_icon"])
    var puzzlePopupsCloseIcon: String? = null,
    @JsonField(name = ["puzzle_img_guide_popups"])
    var puzzleImgGuidePopups: String? = null,
    @JsonField(name = ["puzzle_bg_shatter_popups_unlock"])
    var puzzleBgShatterPopupsUnlock: String? = null,
    @JsonField(name = ["puzzle_img_shatter_popups_unlock"])
    var puzzleImgShatterPopupsUnlock: String? = null,
    @JsonField(name = ["puzzle_bg_reward_popups"])
    var puzzleBgRewardPopups: String? = null,
    @JsonField(name = ["puzzle_border_reward_popups"])
    var puzzleBorderRewardPopups: String? = null,
    @JsonField(name = ["puzzle_button_reward_popups"])
    var puzzleButtonRewardPopups: String? = null,

    ) {
    // Progress starts as a default instance and is replaced as a whole by init; the other methods
    // change it in place.
    var puzzleEventSaveInfo: PuzzleEventSaveInfo = PuzzleEventSaveInfo()
    val purchaseLiveData = MutableLiveData<Boolean>()

    // Reads the stored JSON, with "{}" as the default when no entry exists. A null id makes id!!
    // throw, and the empty catch swallows that and any read or parse error, leaving the previous
    // progress in place.
    suspend fun init() {
        try {
            val infoJson =
                DataStoreUtils.readString(
                    AppContext.get(),
                    DataStoreType.PUZZLE_TEMPLATE_EVENTS,
                    getSavedKey(id!!), "{}"
                )
            puzzleEventSaveInfo =
                Gson().fromJson(
                    infoJson as String,
                    PuzzleEventSaveInfo::class.java
                )
            // Preload the guide images only for events that started within the last 30 days
            if (puzzleEventSaveInfo.shownGuideDialog.not().and((startAt ?: 0L) > System.currentTimeMillis() / 1000 - 60 * 60 * 24 * 30)) {
                // startAt is in seconds, so the cutoff is now minus 2,592,000 (30 × 86,400). A
                // null startAt counts as 0 and never passes, and neither does an event whose guide
                // was already shown.
                preloadGuideDialogImage(AppContext.get())
            }
        } catch (e: Exception) {
        }
    }

    private fun preloadGuideDialogImage(context: Context) {
        // The same three URLs must stay in the list used by checkGuideDialogImageLoaded, or the
        // check will test images that were never preloaded.
        ImageLoader.preload(context, listOf(puzzleBgGuidePopups, puzzlePopupsCloseIcon, puzzleImgGuidePopups))
    }

    fun checkGuideDialogImageLoaded(context: Context, callback: (Boolean) -> Unit) {
        ImageLoader.checkLoaded(
            context,
            listOf(puzzleBgGuidePopups, puzzlePopupsCloseIcon, puzzleImgGuidePopups),
            callback
        )
    }

    // Without an id there is no key, so nothing is written. The JSON is built inside the
    // coroutine, so it reflects the progress when the coroutine runs, not when save was called.
    // Each call makes its own scope and cancels it once the write returns.
    private fun save() {
        val eventId = id ?: return
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            val infoJson = Gson().toJson(puzzleEventSaveInfo)
            DataStoreUtils.writeString(
                AppContext.get(),
                DataStoreType.PUZZLE_TEMPLATE_EVENTS,
                getSavedKey(eventId), infoJson
            )
            mainScope.cancel()
        }
    }

    // The set ignores duplicates, but save runs even when the id was already recorded.
    fun recordTaskDone(taskId: String) {
        puzzleEventSaveInfo.finishedTaskIdSet.add(taskId)
        save()
    }

    fun isFinishedAllTasks(): Boolean {
        // The threshold is a fixed 6, whatever the size of taskIdList: six recorded ids give true
        // even if the list holds eight.
        return puzzleEventSaveInfo.finishedTaskIdSet.count() >= 6
    }

    // Returns false and writes nothing when no task list is known. Otherwise it marks every listed
    // id done, saves and returns true.
    fun finishAll(): Boolean {
        if (puzzleEventSaveInfo.taskIdList.isEmpty()) {
            return false
        }
        puzzleEventSaveInfo.taskIdList.forEach { taskId ->
            puzzleEventSaveInfo.finishedTaskIdSet.add(taskId)
        }
        save()
        return true
    }

    fun taskIsDone(taskId: String): Boolean {
        return puzzleEventSaveInfo.finishedTaskIdSet.contains(taskId)
    }

    fun recordShownGuideDialog() {
        // Skipping here avoids a store write when the flag is already set.
        if (puzzleEventSaveInfo.shownGuideDialog) {
            return
        }
        puzzleEventSaveInfo.shownGuideDialog = true
        save()
    }

    fun isInInterval(): Boolean {
        val timeNow =
            (Calendar.getInstance().timeInMillis / 1000)
        // Only the start is checked; endAt is not used. For example, startAt 1000 and now 999
        // gives false unless the debugging flag is set, and a null startAt gives false in any
        // case.
        return startAt?.let { it <= timeNow || EventItem.debuggingAllPuzzleEvent } ?: false
    }

    fun updateTaskIdList(taskIdList: List<String>) {
        puzzleEventSaveInfo.taskIdList = taskIdList
        save()
    }

    // Saves once, and only if some id was new: for [a, b] with a already done, only b is added and
    // one write follows.
    fun recordTaskFinished(list: List<String>) {
        var madeChange = false
        list.forEach {
            if (puzzleEventSaveInfo.finishedTaskIdSet.contains(it).not()) {
                puzzleEventSaveInfo.finishedTaskIdSet.add(it)
                madeChange = true
            }
        }
        if (madeChange) {
            save()
        }
    }

    // The first resource's id, or null when resList is empty.
    val posterId: String?
       get() = resList.firstOrNull()?.id


    fun recordUnlockFirstPic() {
        puzzleEventSaveInfo.unlockFirstPic = true
        save()
    }

    fun isFromServer(): Boolean {
        // True when id is not among the keys of Event.hardCodedEventList.
        return Event.hardCodedEventList.map { it.key }.contains(id).not()
    }

    // The dates change on this object, and save then writes the progress under this event's key.
    fun updateDate(startAt: Long?, endAt: Long?) {
        this.startAt = startAt
        this.endAt = endAt
        save()
    }

    companion object {
        /**
         * init, save and hasShownGuide all build their key here, so they read and write the same
         * entry.
         */
        private fun getSavedKey(id: String): String {
            return "prefPuzzleEventInfo$id"
        }

        val puzzleInfoMap: MutableMap<String, PuzzleEventInfo> = mutableMapOf()

        fun getActivateEvent(): PuzzleEventInfo? {
            // A null startAt counts as 0. Only the latest-starting event is considered: if it has
            // not started yet, the result is null even when an earlier event is running.
            val event = puzzleInfoMap.maxByOrNull {
                it.value.startAt ?: 0L
            }?.value
            return if (event?.isInInterval() == true) event else null
        }

        fun getEvent(id: String?): PuzzleEventInfo? {
            // Returns null when no event is stored under that id.
            return puzzleInfoMap[id]
        }

        /**
         * Reads the stored flag straight from the store without needing a loaded instance. Unlike
         * init, it has no catch, so read or parse errors reach the caller.
         */
        suspend fun hasShownGuide(context: Context, puzzleId: String): Boolean {
            val infoJson: String =
                DataStoreUtils.readString(context, DataStoreType.PUZZLE_TEMPLATE_EVENTS, getSavedKey(puzzleId), "{}") as String
            val puzzleEventSaveInfo = Gson().fromJson(infoJson, PuzzleEventSaveInfo::class.java)
            return puzzleEventSaveInfo.shownGuideDialog
        }
    }
}
