package com.ixvonix.lib

import com.norsalix.art.view.SettingsSkinItem

/**
 * The settings' skin choices: one item is checked at a time.
 */
class SkinItemGroup {
    @JvmField
    val items = LinkedHashSet<SettingsSkinItem>()

    /** Checks [selected] and unchecks the others. */
    fun select(selected: SettingsSkinItem?) {
        for (item in items) {
            // A null selection unchecks all items; equals decides which item is checked.
            item.setChecked(item == selected)
        }
    }
}
