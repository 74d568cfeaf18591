package com.ixvonix.lib

import android.os.CountDownTimer
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo

/**
 * The card event's lottery: for 3 seconds the highlight jumps between the locked cards every
 * 200 ms, never landing on the same card twice in a row; the card highlighted last is unlocked.
 */
class UnlockTask(
    private val activity: CardEventActivity,
    private val lockedTaskIds: List<String>,
    private val info: CardEventInfo
) : CountDownTimer(3000L, 200L) {

    private var selected: String? = null

    override fun onTick(millisUntilFinished: Long) {
        // The current card is excluded, so with two or more cards the highlight always moves. With
        // one card it stays put. About 15 ticks run in 3000 ms.
        selected = lockedTaskIds.filter { it != selected }.randomOrNull() ?: selected
        activity.highlightTask(selected)
    }

    override fun onFinish() {
        // Cleared before the empty-list return.
        activity.unlocking = false
        // Falls back to a random card if no tick ran. An empty list unlocks nothing.
        val taskId = selected ?: lockedTaskIds.randomOrNull() ?: return
        info.recordTaskUnlocked(taskId)
        activity.unlockOne(taskId)
    }
}
