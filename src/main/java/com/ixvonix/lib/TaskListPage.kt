package com.ixvonix.lib

/**
 * The first pages of the home screen in their default order; a page's ordinal is its tab position
 * ("key_move_to_page").
 */
enum class TaskListPage {
    /**
     * Reordering these constants changes the tab each ordinal opens.
     */
    LIBRARY,
    DISCOVER,
    EVENT
}
