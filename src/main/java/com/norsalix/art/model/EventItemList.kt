/*
 * Holds card events and theme events from two JSON arrays and looks them up by id. Each getter
 * filters by event type on every call, so an item whose type does not suit its list is never
 * returned.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class EventItemList (
    @JsonField(name = ["card_event_list"]) var cardEventItemList: List<EventItem> = listOf(),
    @JsonField(name = ["theme_event_list"]) var themeEventItemList: List<EventItem> = listOf()
) {

    fun find(id: String?): EventItem? {
        if (id == null) return null
        // Card events are searched first, so an id present in both lists resolves to the card
        // event.
        return getCardEventList().find { it.id == id } ?: getThemeEventList().find { it.id == id }
    }

    /**
     * The result is a new list with the card events first, followed by the theme events.
     */
    fun getAllEventList(): List<EventItem> {
        return mutableListOf<EventItem>().apply {
            addAll(getCardEventList())
            addAll(getThemeEventList())
        }
    }

    fun getCardEventList(): List<EventItem> {
        return mutableListOf<EventItem>().apply {
            cardEventItemList.forEach {
                if (it.type == EventType.CARD.type) add(it)
            }
        }
    }

    fun getThemeEventList(): List<EventItem> {
        return mutableListOf<EventItem>().apply {
            themeEventItemList.forEach {
                if (it.type == EventType.PUZZLE.type || it.type == EventType.BADGE.type) add(it)
            }
        }
    }
}
