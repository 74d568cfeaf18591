/*
 * Exposes event list LiveData through lazily created sources and picks a recommended event.
 * Candidate ids come from remote config, and each is checked against saved puzzle or card progress
 * in DataStore. The chosen id is then passed to PaintingTaskManager.STORE for its event data.
 * Failures while reading ids or progress are recorded to Crashlytics and replaced by fallback
 * values.
 */
package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.norsalix.art.model.CardEventSaveInfo
import com.norsalix.art.model.EventAllItemList
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventItemList
import com.norsalix.art.model.PuzzleEventSaveInfo
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class EventListViewModel(application: Application) : AndroidViewModel(application) {
    private val application: Application = application

    /**
     * The first call to the getter runs EventItemListSource, and later calls return that same
     * LiveData.
     */
    private val eventItemListLazy: Lazy<LiveData<Resource<EventItemList?>>> =
        lazy(EventItemListSource)

    fun getEventItemList(): LiveData<Resource<EventItemList?>> = eventItemListLazy.value

    private val allEventsLazy = lazy(AllEventsSource)

    fun getAllEvents(): LiveData<Resource<EventAllItemList?>> = allEventsLazy.value

    private val recommendedEventLazy = lazy(RecommendedEventSource)

    /**
     * Returns the first remote config id whose event is not finished, or the first id if all are
     * finished. If the list is empty or reading throws, it returns a fixed fallback id.
     */
    private suspend fun getRecommend(): String {
        var eventId: String
        try {
            val eventIds = FirebaseRemoteConfigManager.instance.recommendKeys
            if (eventIds.isEmpty()) {
                return "tNw9z9He_V"
            }

            // choose the one that is not completed
            eventId = ""
            for (id in eventIds) {
                if (!isFinished(id)) {
                    eventId = id
                    break
                }
            }

            // return the first event if all finished
            if (eventId.isEmpty()) {
                // This runs only when every id was finished, and eventIds is non-empty here, so
                // index 0 exists.
                eventId = eventIds[0]
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            eventId = "tNw9z9He_V"
        }
        return eventId
    }

    /**
     * A failed fetch of a card event id is sent to crash reporting; a successful one is not.
     */
    fun reportCardEventIdFetchResult(eventId: String, failed: Boolean) {
        if (failed) {
            FirebaseCrashlytics.getInstance().recordException(RuntimeException("Card event $eventId could not be fetched"))
        }
    }

    /**
     * Suspends while getRecommend checks saved progress, then returns the store's LiveData for the
     * chosen id.
     */
    suspend fun getRecommendedEvent(): MutableLiveData<Resource<EventItem?>> {
        val id = getRecommend()
        return PaintingTaskManager.STORE.eventDataForEventId(id)
    }


    /**
     * Puzzle progress is read first, and if a puzzle entry exists its result is returned without
     * reading card progress.
     */
    private suspend fun isFinished(id: String?): Boolean {
        try {
            val puzzleInfoString = DataStoreUtils.readString(
                    application.applicationContext, DataStoreType.PUZZLE_TEMPLATE_EVENTS,
                "prefPuzzleEventInfo$id", null
            );
            if (!puzzleInfoString.isNullOrEmpty()) {
                val puzzleInfo = Gson().fromJson(puzzleInfoString, PuzzleEventSaveInfo::class.java)
                // For example, five finished task ids count as unfinished, while six or more count
                // as finished.
                return puzzleInfo.finishedTaskIdSet.size >= 6
            }

            val cardInfoString = DataStoreUtils.readString(
                application.applicationContext,
                DataStoreType.CARD_TEMPLATE_EVENTS,
                "prefCardEventInfo$id", null
            );
            if (!cardInfoString.isNullOrEmpty()) {
                val info = Gson().fromJson(cardInfoString, CardEventSaveInfo::class.java)
                // An empty task list never counts as finished, even though zero finished ids would
                // pass the size check.
                return info.taskIdList.isNotEmpty() && info.finishedTaskIdList.size >= info.taskIdList.size
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // With no saved entry, or after a read or parse failure, the event counts as unfinished,
        // so getRecommend may pick it.
        return false
    }
}
