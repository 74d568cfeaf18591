/*
 * Holds one card event's server-supplied configuration together with its locally stored progress,
 * and keeps that progress in a per-event DataStore entry. init() loads the progress as JSON into
 * cardEventSaveInfo; the record, consume and unlock methods change that object and call save(),
 * which writes it back asynchronously. The companion's cardInfoMap is a registry shared by all
 * callers: it finds events by id and picks the current or latest unfinished one by end time. Start
 * and end times are compared in seconds. When DebugConfig.enableNewEventTab is set, item counts
 * are kept in one shared preference instead of per event.
 */
package com.norsalix.art.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.Gson
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.DataStoreType
import com.ixvonix.lib.DataStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Calendar

@JsonObject
data class CardEventInfo(
    @JsonField(name = ["id"])
    var id: String? = null,
    @JsonField(name = ["type"])
    var type: Int? = EventType.CARD.type,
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
    @JsonField(name = ["wallpaper_num"])
    var wallpaperNum: Int = 6,
    @JsonField(name = ["background_six"])
    var backgroundSix: String? = null,
    @JsonField(name = ["background_nine"])
    var backgroundNine: String? = null,
    @JsonField(name = ["res_list"])
    var resList: List<PaintingTaskBrief> = emptyList(),
    @JsonField(name = ["img_title"])
    var imgTitle: String? = null,
    @JsonField(name = ["img_time"])
    var imgTime: String? = null,
    @JsonField(name = ["img_desc"])
    var imgDesc: String? = null,
    @JsonField(name = ["bg_lottery_area_six"])
    var bgLotteryAreaSix: String? = null,
    @JsonField(name = ["bg_lottery_area_nine"])
    var bgLotteryAreaNine: String? = null,
    @JsonField(name = ["bg_border"])
    var bgBorder: String? = null,
    @JsonField(name = ["img_unlock"])
    var imgUnlock: String? = null,
    @JsonField(name = ["lottery_mask_layer"])
    var lotteryMaskLayer: String? = null,
    @JsonField(name = ["img_lottery_mask"])
    var imgLotteryMask: String? = null,
    @JsonField(name = ["img_lottery_popups_title"])
    var imgLotteryTitle: String? = null,
    @JsonField(name = ["bg_lottery"])
    var bgLottery: String? = null,
    @JsonField(name = ["layer_wallpaper_unlock"])
    var layerWallpaperUnlock: String? = null,
    @JsonField(name = ["layer_wallpaper_dynamic"])
    var layerWallpaperDynamic: String? = null,
    @JsonField(name = ["layer_wallpaper_popups"])
    var layerWallpaperPopups: String? = null,
    @JsonField(name = ["bg_wallpaper_popups"])
    var bgWallpaperPopups: String? = null,
    @JsonField(name = ["img_wallpaper_unlock_border"])
    var imgWallpaperUnlockBorder: String? = null,
    @JsonField(name = ["img_start_button"])
    var imgStartButton: String? = null,
    @JsonField(name = ["img_start_button_unable"])
    var imgStartButtonUnable: String? = null,
    @JsonField(name = ["img_start_props"])
    var imgStartProps: String? = null,
    @JsonField(name = ["img_start_props_unable"])
    var imgStartPropsUnable: String? = null,
    @JsonField(name = ["img_get_more"])
    var imgGetMore: String? = null,
    @JsonField(name = ["img_get_more_unable"])
    var imgGetMoreUnable: String? = null,
    @JsonField(name = ["img_buy_button"])
    var imgBuyButton: String? = null,
    @JsonField(name = ["img_buy_button_unable"])
    var imgBuyButtonUnable: String? = null,
    @JsonField(name = ["float_button_text_color"])
    var floatButtonTextColor: String? = null,
    @JsonField(name = ["top_props_icon"])
    var topPropsIcon: String? = null,
    @JsonField(name = ["top_gather_props_icon"])
    var topGatherPropsIcon: String? = null,
    @JsonField(name = ["popups_close_icon"])
    var popupsCloseIcon: String? = null,
    @JsonField(name = ["bg_guide_popups"])
    var bgGuidePopups: String? = null,
    @JsonField(name = ["icon_guide_popups_button"])
    var iconGuidePopupsButton: String? = null,
    @JsonField(name = ["bg_ad_popups"])
    var bgAdPopups: String? = null,
    @JsonField(name = ["icon_ad_popups_button"])
    var iconAdPopupsButton: String? = null,
    @JsonField(name = ["lottery_props_num"])
    var lotteryPropsNum: Int = 0,
    @JsonField(name = ["guide_free_props_num"])
    var guideFreePropsNum: Int = 0,
    @JsonField(name = ["ad_free_props_num"])
    var adFreePropsNum: Int = 0,
    @JsonField(name = ["props_desc"])
    var propsDesc: String? = null
) {

    // Task progress and item count for this event. init() replaces it with the stored value, and
    // save() persists only this object.
    var cardEventSaveInfo: CardEventSaveInfo = CardEventSaveInfo()

    // Set to true by unlockAll(). postValue lets it be called from any thread.
    val purchaseLiveData = MutableLiveData<Boolean>()

    // Marks every id in taskIdList as both finished and unlocked, then saves once. Returns false
    // without saving when there are no tasks.
    fun finishAll() : Boolean {
        if (cardEventSaveInfo.taskIdList.isEmpty()) {
            return false
        } else {
            cardEventSaveInfo.taskIdList.forEach { id ->
                if (!cardEventSaveInfo.finishedTaskIdList.contains(id)) {
                    cardEventSaveInfo.finishedTaskIdList.add(id)
                }
                if (!cardEventSaveInfo.unlockedTaskIdList.contains(id)) {
                    cardEventSaveInfo.unlockedTaskIdList.add(id)
                }
            }
            save()
            return true
        }
    }

    // Replaces the task list but leaves the finished and unlocked lists as they are, so ids
    // already recorded there stay counted.
    fun updateTaskIdList(taskIdList: List<String>) {
        cardEventSaveInfo.taskIdList = taskIdList
        save()
    }

    fun recordTaskFinished(id: String) {
        if (!cardEventSaveInfo.finishedTaskIdList.contains(id)) {
            cardEventSaveInfo.finishedTaskIdList.add(id)
            save()
        }
    }

    // Adds only ids not already present and saves at most once. For example, ["a","b"] when "a" is
    // already finished adds "b" and triggers one write.
    fun recordTaskFinished(list: List<String>) {
        var updateSave = false
        list.forEach { id ->
            if (!cardEventSaveInfo.finishedTaskIdList.contains(id)) {
                cardEventSaveInfo.finishedTaskIdList.add(id)
                updateSave = true
            }
        }
        if (updateSave) {
            save()
        }
    }

    fun recordTaskUnlocked(id: String) {
        if (!cardEventSaveInfo.unlockedTaskIdList.contains(id)) {
            cardEventSaveInfo.unlockedTaskIdList.add(id)
            save()
        }
    }

    fun recordTaskUnlocked(idList: List<String>) {
        var updateSave = false
        idList.forEach { id ->
            if (!cardEventSaveInfo.unlockedTaskIdList.contains(id)) {
                cardEventSaveInfo.unlockedTaskIdList.add(id)
                updateSave = true
            }
        }
        if (updateSave) {
            save()
        }
    }

    // Always saves and posts true, even when every task was already unlocked or taskIdList is
    // empty.
    fun unlockAll() {
        cardEventSaveInfo.taskIdList.forEach { id ->
            if (!cardEventSaveInfo.unlockedTaskIdList.contains(id)) {
                cardEventSaveInfo.unlockedTaskIdList.add(id)
            }
        }
        save()
        purchaseLiveData.postValue(true)
    }

    // Compares list sizes, not membership. With three tasks and three finished entries it returns
    // true, even if some of those entries are ids missing from the current taskIdList.
    fun isAllFinished(): Boolean {
        if (cardEventSaveInfo.taskIdList.isEmpty()) {
            return false
        } else {
            return cardEventSaveInfo.finishedTaskIdList.size >= cardEventSaveInfo.taskIdList.size
        }
    }

    fun isAllUnlocked(): Boolean {
        if (cardEventSaveInfo.taskIdList.isEmpty()) {
            return false
        } else {
            return cardEventSaveInfo.unlockedTaskIdList.size >= cardEventSaveInfo.taskIdList.size
        }
    }

    // save() writes only cardEventSaveInfo, so these dates change in memory only.
    fun updateDate (startAt: Long?, endAt: Long?) {
        this.startAt = startAt
        this.endAt = endAt
        save()
    }

    fun isEnableCollecting(): Boolean {
        return DebugConfig.enableEvent && isInInterval() && (!isAllUnlocked())
    }

    // The debug flag and the debugging event key both skip the date check. Otherwise now is in
    // epoch seconds and both bounds are inclusive: with startAt 100 and endAt 200, a now of 200
    // returns true. A missing bound gives false.
    fun isInInterval(): Boolean {
        if (DebugConfig.enableNewEventTab) {
            return true
        }
        if (EventItem.debuggingCardEventKey == id) {
            return true
        }
        val now = Calendar.getInstance().timeInMillis / 1000
        if (startAt != null && endAt != null) {
            return (startAt!! <= now && now <= endAt!!)
        }
        return false
    }

    fun recordShownVideoDialog() {
        cardEventSaveInfo.shownVideoDialog = true
        save()
    }

    // Grants guideFreePropsNum items only once per event, guarded by shownGuideDialog. Nothing is
    // granted or recorded while enableNewEventTab is set.
    fun recordShownGuideDialog() {
        if (!cardEventSaveInfo.shownGuideDialog && !DebugConfig.enableNewEventTab) {
            cardEventSaveInfo.itemCount += this.guideFreePropsNum
            cardEventSaveInfo.shownGuideDialog = true
            save()
        }
    }

    // Under enableNewEventTab the count is a single shared preference rather than this event's
    // itemCount. That branch does not call save().
    fun addItem(amount: Int = 1) {
        if (DebugConfig.enableNewEventTab) {
            PreferenceUtils.putInt(PreferenceUtils.getDefaultPrefs().getInt("prefEventsPropsCount", 0) + amount, "prefEventsPropsCount")
        } else {
            cardEventSaveInfo.itemCount = cardEventSaveInfo.itemCount + amount
            save()
        }
    }

    // Deducts lotteryPropsNum only when enough items exist. With 5 items and a cost of 3, 2
    // remain; with 2 items nothing changes. The caller cannot tell which case happened.
    fun consumeItem() {
        if (DebugConfig.enableNewEventTab) {
            val count = PreferenceUtils.getDefaultPrefs().getInt("prefEventsPropsCount", 0)
            if (count >= this.lotteryPropsNum) {
                PreferenceUtils.putInt(count - this.lotteryPropsNum, "prefEventsPropsCount")
            }
        } else {
            if (cardEventSaveInfo.itemCount >= this.lotteryPropsNum) {
                cardEventSaveInfo.itemCount = cardEventSaveInfo.itemCount - this.lotteryPropsNum
                save()
            }
        }
    }

    // Any failure, including a null id through id!!, ends the method silently and keeps the
    // default save info. A missing entry reads as "{}".
    suspend fun init() {
        try {
            val text = DataStoreUtils.readString(
                context = AppContext.get(),
                store = DataStoreType.CARD_TEMPLATE_EVENTS,
                key = getSavedKey(id!!),
                defValue = "{}"
            ) as String
            cardEventSaveInfo = Gson().fromJson(text, CardEventSaveInfo::class.java)
            // preload only for events that started within the last 30 days
            if (!cardEventSaveInfo.shownGuideDialog && ((startAt ?: 0L) > System.currentTimeMillis() / 1000 - 2592000)) {
                preloadGuideDialogImage(AppContext.get())
            }
            // Ids in this list force a full unlock, which also saves and fires purchaseLiveData.
            val list = DataStoreUtils.getUnlockedEventIds(AppContext.get())
            try {
                if (list.contains(id)) {
                    unlockAll()
                }
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            return
        }
    }

    private fun preloadGuideDialogImage(context: Context) {
        ImageLoader.preload(
            context,
            listOf(this.bgGuidePopups, this.popupsCloseIcon, this.iconGuidePopupsButton)
        )
    }

    // Checks the same three images that preloadGuideDialogImage requests, so callers can wait for
    // the guide dialog art.
    fun checkGuideDialogImageLoaded(context: Context, callback: (Boolean) -> Unit) {
        ImageLoader.checkLoaded(
            context,
            listOf(this.bgGuidePopups, this.popupsCloseIcon, this.iconGuidePopupsButton),
            callback
        )
    }

    // Does nothing when id is null. Each call starts a new Main-thread scope, takes a snapshot of
    // the progress as JSON inside the coroutine and cancels the scope once the write returns.
    // Callers therefore return before the data is stored.
    fun save() {
        id?.let { eventId ->
            val mainScope = CoroutineScope(Dispatchers.Main)
            mainScope.launch {
                val json = Gson().toJson(cardEventSaveInfo)
                DataStoreUtils.writeString(
                    context = AppContext.get(),
                    store = DataStoreType.CARD_TEMPLATE_EVENTS,
                    key = getSavedKey(id = eventId),
                    value = json
                )
                mainScope.cancel()
            }
        }
    }

    companion object {

        /**
         * Registry keyed by event id, shared across the process. getEvent, activateEvent and
         * lastCollectingEvent read only from here.
         */
        val cardInfoMap: MutableMap<String, CardEventInfo> = mutableMapOf()

        /**
         * Picks the single event with the latest endAt, treating null as 0, and returns it only if
         * that event is in its interval. An earlier event that is still running is never chosen
         * instead.
         */
        val activateEvent : CardEventInfo?
            get() = cardInfoMap.toList().maxByOrNull { pair ->
                pair.second.endAt ?: 0L
            }?.second?.takeIf { it.isInInterval() }

        /**
         * Among events that are not fully unlocked, returns the one with the latest endAt, without
         * checking dates.
         */
        val lastCollectingEvent : CardEventInfo?
            get() = cardInfoMap.toList().filter { pair -> !pair.second.isAllUnlocked() }.maxByOrNull { pair ->
                pair.second.endAt ?: 0L
            }?.second

        /**
         * A null or unknown id returns null.
         */
        fun getEvent(id : String?) = cardInfoMap[id]

        /**
         * Storage key for one event. save(), init() and hasShownGuide() must all build it here to
         * read the same entry.
         */
        private fun getSavedKey(id: String): String {
            return "prefCardEventInfo$id"
        }

        /**
         * Reads the stored flag directly, so it works for events not yet loaded into cardInfoMap.
         * A missing entry reads as "{}".
         */
        suspend fun hasShownGuide(context: Context, id: String): Boolean {
            val savedJson = DataStoreUtils.readString(
                context = context,
                store = DataStoreType.CARD_TEMPLATE_EVENTS,
                key = getSavedKey(id = id),
                defValue = "{}"
            ) as String
            val savedInfo = Gson().fromJson(savedJson, CardEventSaveInfo::class.java)
            return savedInfo.shownGuideDialog
        }
    }
}
