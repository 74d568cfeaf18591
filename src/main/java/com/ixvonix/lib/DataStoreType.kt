package com.ixvonix.lib

/**
 * The named stores that keep each event's saved progress.
 */
enum class DataStoreType(val fileName: String) {
    /**
     * fileName names the preferences file; renaming it leaves progress saved under the old name
     * unread.
     */
    PUZZLE_TEMPLATE_EVENTS("puzzle_template_events"),
    CARD_TEMPLATE_EVENTS("card_template_events"),
    BADGE_TEMPLATE_EVENTS("badge_template_events")
}
