package com.ixvonix.lib

/**
 * A list item that tells its adapter which view type shows it.
 */
interface MultiTypeItem {
    /**
     * The adapter reads this to pick the view type for an item.
     */
    val itemType: Int
}
