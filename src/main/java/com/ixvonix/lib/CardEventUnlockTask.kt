/*
 * Marks the current card event as bought, unlocks all its pictures and logs an analytics event
 * picked by product id, or reports an error when the event cannot be found. start launches run in
 * the given scope, and run cancels that whole scope once it finishes normally, so the scope serves
 * one unlock.
 */
package com.ixvonix.lib

import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CardEventUnlockTask(
    private val productId: String,
    private val scope: CoroutineScope
) {

    /** Runs the unlock in [scope], which it cancels when done. */
    fun start() {
        scope.launch { run() }
    }

    suspend fun run() {
        val prefKeyTask = DataFile.CARD_TEMPLATE_EVENTS
        val eventId = CardEventActivity.currentEventId
        // A null event id skips the stored set and the lookup, so event stays null and the error
        // branch runs.
        val event = eventId?.let {
            val set = IabPrefsStore.getCardEventIabTaskIdSet(AppContext.getContext()).toMutableSet()
            set.add(it)
            IabPrefsStore.putStringSet(AppContext.getContext(), prefKeyTask, "prefCardEventIabTaskIdSet", set)

            CardEventInfo.getEvent(it)
        }

        if (event != null) {
            event.unlockAll()
            // Product ids outside these two cases map to null, so nothing is logged.
            val ga = when (productId) {
                "0.19_unlock_card_event_pics" -> {
                    "1.99_SuccessUnlock_card_event"
                }
                "1.99_unlock_card_event_pics" -> {
                    "CardEvent_BuyButton_success"
                }

                else -> {
                    null
                }
            }
            if (ga!= null) {
                EventLogger.logEvent(BundleFactory.bundleOf("eventKey", eventId), ga)
            }
        } else {
            ErrorReporter.report(RuntimeException("Card event unlock iab cannot get event id=$eventId"))
        }
        // Runs after both branches, which also cancels any other coroutine still in this scope.
        scope.cancel(null)
    }
}
