package com.ixvonix.lib

/**
 * The bottom tabs of the home screen (PaintingTaskListActivity). TabListManager decides which of
 * them show and in which order.
 */
enum class TabInfo {
    TAB_INFO_HOME,
    TAB_INFO_DAILY,
    TAB_INFO_BADGE_DAILY,
    TAB_INFO_DAILY_MISSION_PASS,
    TAB_INFO_COLORIZE_DAILY,
    TAB_INFO_MODULE,
    TAB_INFO_RANKING,
    TAB_INFO_GAME,
    TAB_INFO_EASTER,
    TAB_INFO_NEW_EVENT,
    TAB_INFO_NEW_EVENT_SECOND,
    TAB_INFO_NEWS_MODULE,
    TAB_INFO_MY_WORK,
    TAB_INFO_EVENT,
    TAB_INFO_DISCOVER;

    companion object {
        /**
         * Depends on declaration order, so adding or moving an entry changes which tab each number
         * gives; an out-of-range ordinal throws.
         */
        @JvmStatic
        fun fromOrdinal(ordinal: Int): TabInfo = values()[ordinal]
    }
}
