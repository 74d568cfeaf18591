/*
 * Describes one badge event whose fields are filled from JSON through the LoganSquare annotations,
 * together with the user's progress for that event, which is kept separately as Gson JSON in the
 * BADGE_TEMPLATE_EVENTS data store under a key built from the event id. The companion map is a
 * shared registry of events by id, and getActivateEvent picks the current one from it. Call init
 * before reading or changing progress, because it replaces badgeEventSaveInfo with the saved copy.
 * Each record or update method then changes that copy and calls save, which writes it
 * asynchronously. Equality, hashing and toString use only the constructor fields.
 */
package com.norsalix.art.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.Gson
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DataStoreUtils
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.DataStoreType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The JsonField names map server keys to properties, and type defaults to the BADGE event type
 * when the JSON omits it.
 */
@JsonObject
data class BadgeEventInfo(
    @JsonField(name = ["id"])
    var id: String? = null,
    @JsonField(name = ["type"])
    var type: Int? = EventType.BADGE.type,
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
    @JsonField(name = ["badge_top_bg"])
    var badgeTopBg: String? = null,
    @JsonField(name = ["badge_top_img_gray"])
    var badgeTopImgGray: String? = null,
    @JsonField(name = ["badge_top_img_bright"])
    var badgeTopImgBright: String? = null,
    @JsonField(name = ["badge_start_button_unable"])
    var badgeStartButtonUnable: String? = null,
    @JsonField(name = ["badge_start_button"])
    var badgeStartButton: String? = null,
    @JsonField(name = ["badge_download_button_unable"])
    var badgeDownloadButtonUnable: String? = null,
    @JsonField(name = ["badge_download_button"])
    var badgeDownloadButton: String? = null,
    @JsonField(name = ["badge_bg"])
    var badgeBg: String? = null,
    @JsonField(name = ["badge_bg_area"])
    var badgeBgArea: String? = null,
    @JsonField(name = ["badge_img_border"])
    var badgeImgBorder: String? = null,
    @JsonField(name = ["badge_bg_popups"])
    var badgeBgPopups: String? = null,
    @JsonField(name = ["badge_close_popups"])
    var badgeClosePopups: String? = null,
    @JsonField(name = ["badge_popups_btn"])
    var badgePopupsBtn: String? = null,
    @JsonField(name = ["badge_bg_reward_popups"])
    var badgeBgRewardPopups: String? = null,
    @JsonField(name = ["badge_reward_popups_btn"])
    var badgeRewardPopupsBtn: String? = null,
    @JsonField(name = ["badge_img_poster"])
    var badgeImgPoster: String? = null
) {
    // When true, isInInterval reports the event as running even before startAt, but only if
    // startAt is set.
    var isDebugging = false
    // Holds the in-memory copy of the saved progress. The record and update methods change it, and
    // save serializes it.
    var badgeEventSaveInfo = BadgeEventSaveInfo()
    val purchaseLiveData = MutableLiveData<Boolean>()

    // Null image URLs are dropped before the check, so a missing popup asset does not count
    // against the result passed to callback.
    fun checkGuideDialogImageLoaded(context: Context, callback: (Boolean) -> Unit) {
        ImageLoader.checkLoaded(context,
            listOfNotNull(badgeBgPopups, badgeClosePopups, badgePopupsBtn),
            callback
        )
    }

    // Preloads the same three popup images that checkGuideDialogImageLoaded checks. It is called
    // from init.
    private fun preloadGuideDialogImage(contextNotNull: Context) {
        ImageLoader.preload(contextNotNull, listOfNotNull(badgeBgPopups, badgeClosePopups, badgePopupsBtn))
    }

    companion object {
        /**
         * Global, mutable and not synchronized, so every caller sees and changes the same set of
         * events.
         */
        val badgeInfoMap = mutableMapOf<String, BadgeEventInfo>()
        /**
         * Returns null for a null id or for an id that was never registered.
         */
        fun getEvent(id: String?) = badgeInfoMap[id]

        /**
         * For example, id "abc" gives the key "prefBadgeEventInfoabc". init, save and
         * hasShownGuide must all use this key so that they read and write the same entry.
         */
        private fun getSavedKey(eventId: String): String {
            return "prefBadgeEventInfo${eventId}"
        }

        /**
         * When nothing is stored, the default "{}" is parsed, so the result comes from an
         * otherwise empty BadgeEventSaveInfo.
         */
        suspend fun hasShownGuide(contextNotNull: Context, id: String): Boolean {
            val savedKey = getSavedKey(id)
            val saveStr = DataStoreUtils.readString(contextNotNull,DataStoreType.BADGE_TEMPLATE_EVENTS, savedKey, "{}")
            return Gson().fromJson(saveStr, BadgeEventSaveInfo::class.java).shownGuideDialog
        }

        /**
         * Takes the event with the largest startAt, treating null as 0, and returns it only if it
         * has started. For example, with events starting at 100 and 200 and the current time at
         * 150, the event at 200 is chosen and null is returned, even though the event at 100 is
         * running.
         */
        fun getActivateEvent() : BadgeEventInfo? {
            return badgeInfoMap.entries.maxByOrNull {
                it.value.startAt ?: 0
            }?.value?.takeIf {
                it.isInInterval()
            }
        }
    }

    suspend fun init() {
        try {
            val contextNotNull = AppContext.getContext()
            // id!! throws when id is null. The catch below absorbs that and any read or parse
            // failure, leaving the existing badgeEventSaveInfo in place.
            val saveStr = DataStoreUtils.readString(contextNotNull,DataStoreType.BADGE_TEMPLATE_EVENTS, getSavedKey(id!!), "{}")
            badgeEventSaveInfo =
                Gson().fromJson(saveStr, BadgeEventSaveInfo::class.java)
            // preload the guide dialog images only for events started within the last 30 days
            if(!badgeEventSaveInfo.shownGuideDialog && (startAt?:0) > (System.currentTimeMillis()/1000 - 60L*60*24*30L)) {
                preloadGuideDialogImage(AppContext.getContext())
            }
        } catch (e: Exception) {
        }
    }

    fun updateDate(startAt: Long?, endAt: Long?) {
        this.startAt = startAt
        this.endAt = endAt
        save()
    }

    // Replaces the whole list rather than merging it, then persists it.
    fun updateTaskIdList(taskIdList: List<String>) {
        badgeEventSaveInfo.taskIdList = taskIdList
        save()
    }

    // Does nothing without an id. The write runs later on the main dispatcher, so the caller
    // returns before anything is stored. Because badgeEventSaveInfo is serialized only when the
    // coroutine runs, changes made in between are also written.
    private fun save() {
        val id = id ?: return
        // A new scope is created for each call, so separate saves do not share or cancel one
        // another.
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            val newString = Gson().toJson(badgeEventSaveInfo)
            DataStoreUtils.writeString(
                AppContext.getContext(), DataStoreType.BADGE_TEMPLATE_EVENTS,
                getSavedKey(id), newString
            )
            // Cancels this call's own scope once its write has finished.
            mainScope.cancel()
        }
    }

    // The progress entry counts toward isFinishedAllTasks.
    fun recordTaskDone(taskId: String) {
        badgeEventSaveInfo.finishedTaskIdSet.add(taskId)
        save()
    }

    fun recordUnlockFirstPic() {
        badgeEventSaveInfo.unlockFirstPic = true
        save()
    }

    fun recordShownGuideDialog() {
        // Skips the write when the flag is already set.
        if(badgeEventSaveInfo.shownGuideDialog) return
        badgeEventSaveInfo.shownGuideDialog = true
        save()
    }

    // Requires both the global event switch and a start time that has been reached.
    fun isEnableCollecting() = BooleanConstants.enableEvent && isInInterval()

    // True once at least 6 task ids have been recorded as finished.
    fun isFinishedAllTasks() =
        badgeEventSaveInfo.finishedTaskIdSet.size >= 6

    // True when id matches none of the keys in Event.hardCodedEventList, including when id is
    // null.
    fun isFromServer(): Boolean {
        return !Event.hardCodedEventList.map { it.key }.contains(id)
    }

    // Only the start time is checked, in seconds, so endAt does not end the interval. For example,
    // with startAt 1000 the result is true at a time of 1000 or later and false at 999 unless
    // isDebugging is set. A null startAt always gives false.
    fun isInInterval() : Boolean {
        val nowStamp = Calendar.getInstance().timeInMillis / 1000
        return startAt?.let {
            nowStamp >= it || isDebugging
        } ?: false
    }

    // Lists only the constructor fields and leaves out the progress and the debug flag.
    override fun toString(): String {
        return "BadgeEventInfo(id=$id, type=$type, name=$name, desc=$desc, banner=$banner, startAt=$startAt, endAt=$endAt, resList=$resList, badgeTopBg=$badgeTopBg, badgeTopImgGray=$badgeTopImgGray, badgeTopImgBright=$badgeTopImgBright, badgeStartButtonUnable=$badgeStartButtonUnable, badgeStartButton=$badgeStartButton, badgeDownloadButtonUnable=$badgeDownloadButtonUnable, badgeDownloadButton=$badgeDownloadButton, badgeBg=$badgeBg, badgeBgArea=$badgeBgArea, badgeImgBorder=$badgeImgBorder, badgeBgPopups=$badgeBgPopups, badgeClosePopups=$badgeClosePopups, badgePopupsBtn=$badgePopupsBtn, badgeBgRewardPopups=$badgeBgRewardPopups, badgeRewardPopupsBtn=$badgeRewardPopupsBtn, badgeImgPoster=$badgeImgPoster)"
    }

    // Compares only the constructor fields, so two copies of the same event with different
    // progress or debug flags are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BadgeEventInfo) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        if (banner != other.banner) return false
        if (startAt != other.startAt) return false
        if (endAt != other.endAt) return false
        if (resList != other.resList) return false
        if (badgeTopBg != other.badgeTopBg) return false
        if (badgeTopImgGray != other.badgeTopImgGray) return false
        if (badgeTopImgBright != other.badgeTopImgBright) return false
        if (badgeStartButtonUnable != other.badgeStartButtonUnable) return false
        if (badgeStartButton != other.badgeStartButton) return false
        if (badgeDownloadButtonUnable != other.badgeDownloadButtonUnable) return false
        if (badgeDownloadButton != other.badgeDownloadButton) return false
        if (badgeBg != other.badgeBg) return false
        if (badgeBgArea != other.badgeBgArea) return false
        if (badgeImgBorder != other.badgeImgBorder) return false
        if (badgeBgPopups != other.badgeBgPopups) return false
        if (badgeClosePopups != other.badgeClosePopups) return false
        if (badgePopupsBtn != other.badgePopupsBtn) return false
        if (badgeBgRewardPopups != other.badgeBgRewardPopups) return false
        if (badgeRewardPopupsBtn != other.badgeRewardPopupsBtn) return false
        if (badgeImgPoster != other.badgeImgPoster) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals, multiplying by 31 and using 0 for null, so equal
        // objects get equal hashes.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + (startAt?.hashCode() ?: 0)
        result = 31 * result + (endAt?.hashCode() ?: 0)
        result = 31 * result + resList.hashCode()
        result = 31 * result + (badgeTopBg?.hashCode() ?: 0)
        result = 31 * result + (badgeTopImgGray?.hashCode() ?: 0)
        result = 31 * result + (badgeTopImgBright?.hashCode() ?: 0)
        result = 31 * result + (badgeStartButtonUnable?.hashCode() ?: 0)
        result = 31 * result + (badgeStartButton?.hashCode() ?: 0)
        result = 31 * result + (badgeDownloadButtonUnable?.hashCode() ?: 0)
        result = 31 * result + (badgeDownloadButton?.hashCode() ?: 0)
        result = 31 * result + (badgeBg?.hashCode() ?: 0)
        result = 31 * result + (badgeBgArea?.hashCode() ?: 0)
        result = 31 * result + (badgeImgBorder?.hashCode() ?: 0)
        result = 31 * result + (badgeBgPopups?.hashCode() ?: 0)
        result = 31 * result + (badgeClosePopups?.hashCode() ?: 0)
        result = 31 * result + (badgePopupsBtn?.hashCode() ?: 0)
        result = 31 * result + (badgeBgRewardPopups?.hashCode() ?: 0)
        result = 31 * result + (badgeRewardPopupsBtn?.hashCode() ?: 0)
        result = 31 * result + (badgeImgPoster?.hashCode() ?: 0)
        return result
    }
}
