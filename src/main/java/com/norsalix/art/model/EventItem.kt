/*
 * Holds one event read from JSON and decides from the device clock whether it has not started, is
 * running or has ended. Times are epoch seconds and are shown as year/month/day in the default
 * time zone. The companion flags are shared by every instance and can force matching events into
 * progress before any time check.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import java.util.Calendar

@JsonObject
data class EventItem (
    @JsonField(name = ["id"]) var id: String = "",
    @JsonField(name = ["type"]) var type: Int = 0,
    @JsonField(name = ["name"]) var name: String? = null,
    @JsonField(name = ["desc"]) var description: String? = null,
    @JsonField(name = ["banner"]) var banner: String? = null,
    @JsonField(name = ["start_at"]) var startAt: Long? = null,
    @JsonField(name = ["end_at"]) var endAt: Long? = null
) {
    /**
     * For Java callers that pass Kotlin's default-argument mask: bit k of mask set means argument k
     * keeps its default; the last argument (the compiler's marker) is ignored.
     */
    constructor(id: String?, type: Int, name: String?, description: String?, banner: String?, startAt: Long?,
                endAt: Long?, mask: Int, marker: Any?) : this() {
        if (mask and 1 == 0) this.id = id ?: ""
        if (mask and 2 == 0) this.type = type
        if (mask and 4 == 0) this.name = name
        if (mask and 8 == 0) this.description = description
        if (mask and 16 == 0) this.banner = banner
        if (mask and 32 == 0) this.startAt = startAt
        if (mask and 64 == 0) this.endAt = endAt
    }


    /**
     * Returns the first Event whose key equals this id, or null when none matches.
     */
    fun getEvent(): Event? = Event.all.find { it.key == id }

    fun getEventState(): EventState {

        // Only a card event whose id equals debuggingCardEventKey is forced into progress, while
        // every puzzle event is forced whenever debuggingAllPuzzleEvent is true.
        val isDebuggingCardEvent = type == EventType.CARD.type && debuggingCardEventKey == id
        val isDebuggingPuzzleEvent = type == EventType.PUZZLE.type && debuggingAllPuzzleEvent
        if (isDebuggingCardEvent || isDebuggingPuzzleEvent) return EventState.IN_PROGRESS

        // The clock is converted to seconds so it matches the unit of startAt and endAt.
        val currentTime = Calendar.getInstance().timeInMillis / 1000
        // A missing start counts as 0, so such an event has already started.
        val start = startAt ?: 0L
        // Only card events have an end time; other events never end
        val end = if (type == EventType.CARD.type) endAt ?: Long.MAX_VALUE else Long.MAX_VALUE

        return when {
            currentTime < start -> EventState.NOT_START
            // Both ends are inclusive: with a start of 100 and an end of 200, a clock of 200 is
            // IN_PROGRESS and 201 is END.
            currentTime in start..end -> EventState.IN_PROGRESS
            else -> EventState.END
        }
    }

    fun getStartDate(): String = getDate(startAt)
    fun getEndDate(): String = getDate(endAt)

    private fun getDate(timeInSeconds: Long?): String {
        if (timeInSeconds == null) return ""
        val calendar = Calendar.getInstance()
        // Seconds become milliseconds, so 86400 becomes 86400000, which is one day after the
        // epoch.
        calendar.timeInMillis = timeInSeconds * 1000
        val year = calendar[Calendar.YEAR]
        // Calendar months start at 0, so January prints as 1, and month and day are not
        // zero-padded.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DAY_OF_MONTH]
        return "$year/$month/$day"
    }

    companion object {
        var debuggingCardEventKey = ""
        var debuggingPuzzleEventKey = ""
        var debuggingAllPuzzleEvent = false
    }
}
