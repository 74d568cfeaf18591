/*
 * Models an event as a plain string key and keeps every known event in the companion object. Fixed
 * constants make up a current list, a deprecated list and a shared, insertion-ordered set of
 * events that arrive online. `all` joins the current and online events, with the current ones
 * first. canShowOnBanner decides from the hard-coded keys and the cached online event state.
 */
package com.norsalix.art.model

import com.ixvonix.lib.PaintingTaskManager

data class Event(
    val key: String,
) {
    companion object {


        /**
         * This getter rebuilds and filters the list on every read. Since isEnable returns true,
         * all five events are kept.
         */
        val hardCodedEventList: List<Event> get() = listOf(
            XMAS_2023,
            PRINCESS_EVENT,
            FURIOUS_RACING_EVENT,
            SWIM_EVENT,
            CONSTELLATIONS_2023,
        ).filter { it.isEnable() }

        /**
         * This list is built once, on first access, and then reused.
         */
        val deprecatedEventList: List<Event> by lazy {
            listOf(
                VALENTINES_DAY_2023,
                MOVIE_EVENT,
                MOTHERS_DAY_2023,
                ST_PATRICK_DAY_2023,
                NATIONAL_PUPPY_DAY,
                EASTER_2023,
                XMAS_JOURNEY_2022,
            )
        }

        // Blank and hard-coded keys are always shown; online events only while in progress
        fun canShowOnBanner(key: String): Boolean {
            // If the cache, its data or the lookup gives null, the comparison is false, so a
            // non-blank unknown key is refused.
            return key.isBlank() || key in hardCodedEventList.map { it.key } ||
                PaintingTaskManager.dailyCacheB.value.eventListLiveData.value?.data?.find(key)?.getEventState() == EventState.IN_PROGRESS
        }

        /**
         * Each read returns a new list. An event that is both hard-coded and online appears twice.
         */
        val all: List<Event>
            get() = hardCodedEventList.toMutableList().apply {
                addAll(eventKeyFromOnline)
            }

        val XMAS_2023 = Event("IXOvagRhXs_02")
        val PRINCESS_EVENT = Event("8_Z1EuFpqt")
        val FURIOUS_RACING_EVENT = Event("VjhB2Pnyb7")
        val SWIM_EVENT = Event("pHG5RmiUEb")
        val CONSTELLATIONS_2023 = Event("UVgoKcF8Tm")

        //deprecated event
        val VALENTINES_DAY_2023 = Event("INvK-5x3vy")
        val MOVIE_EVENT = Event("pLrFYFIDCM")
        val MOTHERS_DAY_2023 = Event("CqGwuWaC5Q")
        val ST_PATRICK_DAY_2023 = Event("Q0Q7rKHby4")
        val NATIONAL_PUPPY_DAY = Event("CcvgQDQZ6V")
        val EASTER_2023 = Event("I80NexNt1K")
        val XMAS_JOURNEY_2022 = Event("2jqEBLpq5D")


        /**
         * The set is mutable and shared. Because Event is a data class, equal keys dedupe, and
         * insertion order is kept.
         */
        val eventKeyFromOnline = linkedSetOf<Event>()
    }

    /**
     * Always true, so no event is filtered out.
     */
    fun isEnable(): Boolean = true
}
