package com.ixvonix.lib

import com.norsalix.art.view.SettingsAnimEffectItem

/**
 * The fill animation settings' choices: one item is checked at a time.
 */
class SingleSelectGroup {
    @JvmField
    val items = LinkedHashSet<SettingsAnimEffectItem>()

    /** Checks [selected] and unchecks the others. */
    fun select(selected: SettingsAnimEffectItem?) {
        for (item in items) {
            // A null selection, or an item outside the group, leaves every item unchecked.
            item.setChecked(item == selected)
        }
    }
}
